/*
 * Process-wide cache that maps keys to objects held through soft references, so the garbage
 * collector may drop entries under memory pressure and callers must be able to rebuild them. All
 * access to the map, and to a separate list of "locked" key strings, is serialized on one private
 * monitor. tryToGet is the usual entry point: it returns the cached value or, when that is gone or
 * is a recycled Bitmap, calls a supplied getter and caches a non-null result. getInstanceFromClass
 * builds on it to keep one reflectively built instance per class name.
 */
package com.prilalin.base.common;

import android.graphics.Bitmap;

import com.prilalin.myapplication.util.CheckUtil;

import java.lang.ref.SoftReference;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.LinkedList;

public class SoftRefer { 
    /**
     * Created lazily by the synchronized getInstance.
     */
    private static SoftRefer sInstance;
    /**
     * Empty array used only as the monitor that guards both collections below.
     */
    private byte[] lock = new byte[0];
    /**
     * Key strings marked by lock; because it is a list, the same key can appear more than once.
     */
    private LinkedList<String> sAsyncLoadLocker = new LinkedList<String>();
    /**
     * put wraps each value in a SoftReference; an entry whose referent was cleared is removed the
     * next time get sees it.
     */
    private HashMap<Object, SoftReference<?>> mHashRefs = new HashMap<Object, SoftReference<?>>();

    private SoftRefer() {
    }
    
    public static synchronized SoftRefer getInstance(){
        if(sInstance!=null){
            return sInstance;
        }else{
            return sInstance = new SoftRefer();
        }
    }

    /**
     * Returns null for keys CheckUtil rejects, for unknown keys, and for entries whose referent
     * was cleared or that CheckUtil reports as empty, removing those entries. The cast to T is
     * unchecked, so a wrong T fails at the caller's assignment.
     */
    @SuppressWarnings("unchecked")
    public <T> T get(Object key) {
        if(CheckUtil.isNullOrEmpty(key)){
            return null;
        }
        Object t = null;
        synchronized (lock) {
            try {
                SoftReference<T> reference = (SoftReference<T>) mHashRefs.get(key);
                if (reference != null) {
                    t = reference.get();
                    if (CheckUtil.isNullOrEmpty(t)) {
                        mHashRefs.remove(key);
                        t = null;
                    }
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                t = null;
            }
        }
        return (T) t;
    }

    /**
     * Each call adds one more occurrence of the key.
     */
    public void lock(String key){
        synchronized (lock) {
            sAsyncLoadLocker.add(key);
        }
    }
    
    public void unlock(String key){
        synchronized (lock) {
            // LinkedList.remove drops only the first occurrence, so after lock("a") twice and
            // unlock("a") once, isLocked("a") is still true.
            sAsyncLoadLocker.remove(key);
        }
    }
    
    public boolean isLocked(String key){
        boolean t = false;
        synchronized (lock) {
            t = sAsyncLoadLocker.contains(key);
        }
        return t;
    }
    
    /**
     * Removes every lock marker at once, however many times a key was locked.
     */
    public void clearLock(){
        synchronized (lock) {
            sAsyncLoadLocker.clear();
        }
    }
    
    public <T> void put(Object key, T obj) {
        if(CheckUtil.isNullOrEmpty(key)){
            return;
        }
        synchronized (lock) {
            // Replaces any earlier entry for the same key.
            mHashRefs.put(key, new SoftReference(obj));
        }
    }

    public <T> void remove(Object key) {
        if(CheckUtil.isNullOrEmpty(key)){
            return;
        }
        synchronized (lock) {
            mHashRefs.remove(key);
        }
    }

    /**
     * Drops every cached entry but leaves the lock markers as they are.
     */
    public void releaseReferences() {
        synchronized (lock) {
            mHashRefs.clear();
        }
    }
    
    /**
     * Supplies a value when the cache has none; each tryToGet call invokes it at most once.
     */
    public interface IBaseGetter<T> {
        T fromExtSpace();
    }
    
    /**
     * The result is cached under the class name alone, so while it survives, later calls return it
     * and ignore their args. The constructor is looked up by the exact runtime classes of args, so
     * an Integer argument does not match a constructor declared with int. Any reflective failure
     * prints the trace and yields null, which is not cached.
     */
    public static <T> T getInstanceFromClass(final Class<T> clz, final Object... args){
        return tryToGet(clz.getName(), new IBaseGetter<T>() {
            @Override
            public T fromExtSpace() {
                T temp = null;
                try {
                    Class<?>[] cs = new Class[args.length];
                    for (int i = 0; i < args.length; i++) {
                        cs[i] = args[i].getClass();
                    }
                    Constructor<T> constructor = clz.getDeclaredConstructor(cs);
                    // Lets private constructors, such as this package's singleton-style ones, be
                    // invoked.
                    constructor.setAccessible(true);
                    temp = constructor.newInstance(args);
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                } catch (InstantiationException e) {
                    e.printStackTrace();
                } catch (NoSuchMethodException e) {
                    e.printStackTrace();
                } catch (IllegalArgumentException e) {
                    e.printStackTrace();
                } catch (InvocationTargetException e) {
                    e.printStackTrace();
                }
                return temp;
            }
        });
    }

    /**
     * A recycled Bitmap counts as missing and is evicted, since drawing a recycled bitmap throws.
     * A null syncGetter makes this a plain lookup, and a key CheckUtil rejects returns null
     * without calling the getter.
     */
    @SuppressWarnings("unchecked")
    public static <T> T tryToGet(Object key, IBaseGetter<T> syncGetter) {
        Object obtain = null;
        if (!CheckUtil.isNullOrEmpty(key)) {
            SoftRefer softRefer = SoftRefer.getInstance();
            obtain = softRefer.get(key);
            if(obtain != null && obtain instanceof Bitmap){
                Bitmap bitmap = (Bitmap) obtain;
                if(bitmap.isRecycled()) {
                    obtain = null;
                    softRefer.remove(key);
                }
            }
            if (syncGetter != null && CheckUtil.isNullOrEmpty(obtain)) {
                // Clears any stale entry before loading, so a null result leaves nothing behind.
                softRefer.remove(key);
                obtain = syncGetter.fromExtSpace();
                if (obtain != null) {
                    softRefer.put(key, obtain);
                }
            }
        }
        return (T) obtain;
    }
}

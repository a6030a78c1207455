package com.prilalin.myapplication.common;

import android.support.v4.app.Fragment;

/**
 * Base of the app's fragments; T is the kind of screen that hosts them.
 */
public class BaseFragment<T extends BaseActivity> extends Fragment {

    /**
     * The hosting screen, typed as T.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T getContext() {
        return (T) getActivity();
    }

    /**
     * Called by a host that keeps a fragment stack when back is pressed while this fragment is
     * current; fragments override it to react.
     */
    public void onBack() {
    }
}

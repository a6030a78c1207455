/*
 * Hosts login-flow fragments in one container and tracks which one is showing, keeping its own
 * list in step with the fragment back stack. onCreateTwo reads the launching intent: a result of 6
 * opens CategoryFrament, and any other value opens LoginFragment with the result and an optional
 * VersionModel, then toasts a passed message. pushFragment hides the current fragment and shows or
 * adds the new one. popFragment and onBackPressed pop the stack and make the last listed fragment
 * current again, or leave the app or the screen when one entry remains.
 */
package com.prilalin.myapplication.moudle.login;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.RelativeLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.prilalin.base.config.PrilalinApp;
import com.prilalin.myapplication.R;
import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.BaseFragmentActivity;
import com.prilalin.myapplication.common.present.BasePresenter;
import com.prilalin.myapplication.fragment.CategoryFrament;
import com.prilalin.myapplication.fragment.LoginFragment;
import com.prilalin.myapplication.model.VersionModel;
import com.prilalin.myapplication.util.EventSendUtil;

import java.util.ArrayList;
import java.util.List;

public class LoginActivity extends BaseFragmentActivity
{
    @BindView(R.id.container)
    RelativeLayout container;
    LoginFragment loginFragment;
    BasePresenter loginPresent;
    /**
     * Fragments added through pushFragment, in push order; after a pop, the last element becomes
     * current.
     */
    List<BaseFragment> baseFragmentList = new ArrayList<>();
    /**
     * Treated as the showing fragment; it is null until the first push.
     */
    private BaseFragment mBackHandedFragment;
    private BaseFragment lastFragment;
    int result = 0;
    String message = "";
    private boolean hasrefuse;
    VersionModel versionModel;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setStatusBar(getStatusBarColor());
    }

    @Override
    public void pushFragment(BaseFragment fragment)
    {
        // A null fragment is ignored.
        if (fragment != null)
        {
            final FragmentTransaction trx = getSupportFragmentManager()
                    .beginTransaction();
            if (getCurrentFragment()!=null){
                trx.hide(getCurrentFragment());
            }
            // A fragment already in the manager is only shown again, with no new back-stack entry
            // or list entry. A new one is added to the container and recorded on the back stack so
            // a pop can undo it.
            if (fragment.isAdded())
            {
                // commitAllowingStateLoss does not throw if the activity state has already been
                // saved, unlike commit.
                trx.show(fragment).commitAllowingStateLoss();
                mBackHandedFragment=fragment;
            } else
            {
                trx.add(R.id.container, fragment);
                trx.addToBackStack(null);
                trx.show(fragment).commitAllowingStateLoss();
                mBackHandedFragment = fragment;
                baseFragmentList.add(fragment);
            }
        }
    }

    @Override
    public BaseFragment getCurrentFragment()
    {
        return mBackHandedFragment;
    }

    @Override
    public void popFragment()
    {
        // With one entry left, a pop would empty the container, so the whole application exits
        // through PrilalinApp instead.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1)
        {
            PrilalinApp.getApplication().exit();
        } else{
            // super.onBackPressed pops the top back-stack entry; the list is then trimmed to
            // match.
            super.onBackPressed();
            baseFragmentList.remove(mBackHandedFragment);
            if (baseFragmentList.size()>0){
                mBackHandedFragment=baseFragmentList.get(baseFragmentList.size()-1);
            }
        }
    }
    @Override
    public void onCreateTwo()
    {
        setContentView(R.layout.login_activity);
        ButterKnife.bind(this);
        // A missing extra gives 0, which takes the login branch.
        result=getIntent().getIntExtra("result",0);
        if (result==6){
            EventSendUtil.onEvent(this,"J0005");
            CategoryFrament categoryFrament=new CategoryFrament();
            pushFragment(categoryFrament);
        }else {
            Object object=getIntent().getSerializableExtra("versionModel");
            // A missing or differently typed extra fails this check, so versionModel stays null
            // and LoginFragment receives null.
            if (object instanceof VersionModel){
                versionModel= (VersionModel) object;
            }

            loginFragment = new LoginFragment(result,versionModel);
            pushFragment(loginFragment);
            message = getIntent().getStringExtra("message");
            // The toast appears only when a non-empty message was passed.
            if (message!=null&&message.length()>0){
                Toast.makeText(this,message,Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onBackPressed()
    {
        baseFragmentList.remove(mBackHandedFragment);
        // On the last back-stack entry, or while the category fragment is showing, the activity
        // closes instead of popping.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1||mBackHandedFragment instanceof CategoryFrament)
        {
            finish();
        } else
        {
            super.onBackPressed();
            baseFragmentList.remove(mBackHandedFragment);
            if (baseFragmentList.size()>0){
                mBackHandedFragment=baseFragmentList.get(baseFragmentList.size()-1);
            }
        }
    }


    @Override
    protected void onDestroy()
    {
        super.onDestroy();
    }
}

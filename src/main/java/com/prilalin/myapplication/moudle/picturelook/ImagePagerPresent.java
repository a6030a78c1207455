/*
 * Presenter for the image pager that only passes the given fragment on to BasePresenter.
 */
package com.prilalin.myapplication.moudle.picturelook;

import com.prilalin.myapplication.common.BaseFragment;
import com.prilalin.myapplication.common.present.BasePresenter;

public class ImagePagerPresent extends BasePresenter {
    public ImagePagerPresent(BaseFragment tBaseView) {
        super(tBaseView);
    }
}

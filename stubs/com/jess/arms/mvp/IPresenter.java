// Stand-in for MVPArms (com.jess.arms): a presenter, released with its screen.
package com.jess.arms.mvp;

public interface IPresenter {
    void onDestroy();
}

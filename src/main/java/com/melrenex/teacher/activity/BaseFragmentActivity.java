/*
 * Minimal base for FragmentActivity screens. onCreate sets the layout from getLayoutId and then
 * calls initViews. It does no view binding, progress dialog, event bus or analytics.
 */
package com.melrenex.teacher.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.melrenex.teacher.listener.TitleViewListener;

//
// FragmentActivity自定义事件处理基类
//
public abstract class BaseFragmentActivity extends FragmentActivity implements TitleViewListener {
  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate( savedInstanceState );
    setContentView( getLayoutId() );
    initViews();
  }

  /**
   * Empty here, so the back icon does nothing unless a subclass overrides it, unlike BaseActivity,
   * which finishes.
   */
  @Override
  public void onBackIconPress() {

  }

  @Override
  public void onRightActionPress() {

  }

  @Override
  public void onRightMenuPress() {

  }

  public abstract int getLayoutId() ;
  public abstract void initViews() ;
}

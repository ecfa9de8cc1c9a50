/*
 * Minimal view contract: a view only has to supply a Context.
 */
package com.rallario.core.mvp;

import android.content.Context;

/**
 * @Descrition View基本接口
 */
public interface BaseView {

    Context getContext();
}

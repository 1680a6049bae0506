/*
 * View contract paired with EmptyPresenter that declares nothing beyond BaseView.
 */
package com.veldavio.newwer.http.common

import com.veldavio.base.presenter.view.BaseView

interface EmptyView:BaseView<EmptyPresenter> {

}

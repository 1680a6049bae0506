/*
 * Presenter bound to EmptyView that adds nothing to what BasePresenter provides.
 */
package com.veldavio.newwer.http.common

import com.veldavio.base.presenter.BasePresenter

class EmptyPresenter:BasePresenter<EmptyView>() {
}

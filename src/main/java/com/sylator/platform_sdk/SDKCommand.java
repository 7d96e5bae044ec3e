/*
 * Base for commands that SylatorSDK.requestCommand runs instead of a plain network request. start
 * stores the context, request bean and listener, signals onBegin to a UI-control listener, then
 * calls the subclass's execute. The subclass later reports through onSdkFailure or onSdkSuccess,
 * and each of these signals onEnd before passing the result to the listener.
 */
package com.sylator.platform_sdk;

import android.content.Context;

import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.toolutils.DebugLog;

/**
 * SDK 指令: SylatorSDK.requestCommand 依据请求bean创建对应的指令并执行, 结果交给监听.
 */
public abstract class SDKCommand<Req, Resp> {

	protected Context context;

	protected Req requestBean;

	private IRespondBeanAsyncResponseListener<Resp> listener;

	protected abstract void execute();

	/**
	 * The unchecked casts need the caller to pass a bean and listener that match Req and Resp; a
	 * mismatch only shows up later as a ClassCastException.
	 */
	@SuppressWarnings("unchecked")
	final void start(Context context, Object requestBean, IRespondBeanAsyncResponseListener<?> listener) {
		this.context = context;
		this.requestBean = (Req) requestBean;
		this.listener = (IRespondBeanAsyncResponseListener<Resp>) listener;
		if (listener instanceof IRespondBeanAsyncResponseListenerWithUIControl) {
			((IRespondBeanAsyncResponseListenerWithUIControl<?>) listener).onBegin();
		}
		execute();
	}

	private void end() {
		if (listener instanceof IRespondBeanAsyncResponseListenerWithUIControl) {
			((IRespondBeanAsyncResponseListenerWithUIControl<?>) listener).onEnd();
		}
	}

	public void onSdkFailure(String tag, SylatorErrorBean errorBean) {
		DebugLog.e(tag, errorBean.toString());
		end();
		// The listener is null when the two-argument requestCommand is used.
		if (listener != null) {
			listener.onFailure(errorBean);
		}
	}

	public void onSdkSuccess(Resp respondBean) {
		end();
		if (listener != null) {
			listener.onSuccess(respondBean);
		}
	}
}

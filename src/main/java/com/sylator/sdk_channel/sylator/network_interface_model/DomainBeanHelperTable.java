/*
 * Registry that maps each request bean class to the helper that describes its endpoint: HTTP
 * method, parameter builder, response parser and URL path. The table is filled once in the static
 * initializer and is only read after that, so each helper instance is reused for every lookup of
 * its class. getHelper matches the exact class, so a subclass or an unlisted bean gets null.
 */
package com.sylator.sdk_channel.sylator.network_interface_model;

import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.ChangePasswordDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.ChangePassword.SylatorChangePasswordRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.FacebookLogin.FacebookLoginDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.FacebookLogin.SylatorFacebookUserLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.GetOrderSignatureDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.GetOrderSignature.SylatorGetOrderSignatureRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod.GetPaymentMethodDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.GetPaymentMethod.SylatorGetPaymentMethodRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.MyCardChargDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.MyCardCharge.SylatorMyCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.Trace.SylatorTraceRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.Trace.TraceDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameLogin.SylatorTryGameLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameLogin.TryGameLoginDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.SylatorTryGameUserBindRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.TryGameUserBind.TryGameUserBindDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.SylatorUPayCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UPayCardCharge.UPayCardChargDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.SylatorUserVerifyRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.UserVerify.UserVerifyDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.SylatorVNPTCardChargeRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.VNPTCardCharge.VNPTCardChargeDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.login.LoginDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.login.SylatorLoginRequestBean;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.PaymentCallBackDomainBeanHelper;
import com.sylator.sdk_channel.sylator.network_interface_model.paymentCallBack.SylatorPaymentCallBackRequestBean;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;

import java.util.HashMap;
import java.util.Map;

/**
 * 请求bean -> 它的网络接口 (DomainBeanHelper)
 */
public final class DomainBeanHelperTable {

	/**
	 * The map is written only during class initialization. The JVM's class-initialization
	 * guarantee makes those writes visible to any thread that calls getHelper afterwards, so reads
	 * need no locking.
	 */
	private static final Map<Class<?>, IDomainBeanHelper<?, ?>> helpers = new HashMap<>();
	static {
		// Each helper is a single shared instance, so it must hold no per-request state. The
		// change-password, Facebook login, order-signature and payment-method helpers only return
		// constants or new parser objects.
		helpers.put(SylatorLoginRequestBean.class, new LoginDomainBeanHelper());
		helpers.put(SylatorTryGameLoginRequestBean.class, new TryGameLoginDomainBeanHelper());
		helpers.put(SylatorTryGameUserBindRequestBean.class, new TryGameUserBindDomainBeanHelper());
		// The change-password and Facebook login helpers reuse the login response parser, so both
		// produce a SylatorLoginRespondBean.
		helpers.put(SylatorChangePasswordRequestBean.class, new ChangePasswordDomainBeanHelper());
		helpers.put(SylatorFacebookUserLoginRequestBean.class, new FacebookLoginDomainBeanHelper());
		helpers.put(SylatorUserVerifyRequestBean.class, new UserVerifyDomainBeanHelper());
		helpers.put(SylatorGetOrderSignatureRequestBean.class, new GetOrderSignatureDomainBeanHelper());
		helpers.put(SylatorGetPaymentMethodRequestBean.class, new GetPaymentMethodDomainBeanHelper());
		// The payment callback and user verify beans are also keys in the SylatorSDK command
		// table, so requestCommand sends them to their commands rather than here.
		helpers.put(SylatorPaymentCallBackRequestBean.class, new PaymentCallBackDomainBeanHelper());
		helpers.put(SylatorMyCardChargeRequestBean.class, new MyCardChargDomainBeanHelper());
		helpers.put(SylatorUPayCardChargeRequestBean.class, new UPayCardChargDomainBeanHelper());
		helpers.put(SylatorVNPTCardChargeRequestBean.class, new VNPTCardChargeDomainBeanHelper());
		// Trace beans are built in SylatorSDK.trace, which hands them straight to the network
		// engine.
		helpers.put(SylatorTraceRequestBean.class, new TraceDomainBeanHelper());
	}

	private DomainBeanHelperTable() {
	}

	/**
	 * Returns null for a class with no entry, and callers must handle that case.
	 */
	public static IDomainBeanHelper<?, ?> getHelper(Class<?> requestBeanClass) {
		return helpers.get(requestBeanClass);
	}
}

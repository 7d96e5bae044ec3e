/*
 * Sends a request bean to the platform server and reports the outcome to a listener.
 * requestDomainBean runs on the calling thread: it looks up the bean's helper, turns the bean into
 * form fields and builds the URL. send then runs the HTTP exchange on a pooled thread, and the
 * reply is handed back to the main thread, where answer checks the reply's code and parses it.
 * Each outcome ends in either answer's success branch or failure, and both call onEnd first for
 * UI-controlling listeners. Errors found before sending are reported synchronously on the calling
 * thread.
 */
package com.sylator.simple_network_engine.domain_net_layer;

import android.os.Handler;
import android.os.Looper;

import com.sylator.platform_sdk.SylatorSDK;
import com.sylator.sdk_channel.sylator.network_interface_model.DomainBeanHelperTable;
import com.sylator.simple_network_engine.domain_layer.IDomainBeanHelper;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListener;
import com.sylator.simple_network_engine.domain_net_layer.domain_bean.IRespondBeanAsyncResponseListenerWithUIControl;
import com.sylator.simple_network_engine.error_bean.SylatorErrorBean;
import com.sylator.simple_network_engine.error_bean.SylatorErrorCodeEnum;
import com.sylator.toolutils.DebugLog;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * 网络引擎: 把请求bean发送给平台服务器(子线程), 并在主线程把应答交给监听.
 */
public final class SimpleNetworkEngineSingleton {

	private final String TAG = getClass().getSimpleName();

	/**
	 * Created once when the class loads; the private constructor keeps it the only instance.
	 */
	public static final SimpleNetworkEngineSingleton getInstance = new SimpleNetworkEngineSingleton();

	/**
	 * Milliseconds, applied separately to connecting and to waiting for data while reading.
	 */
	private static final int TIMEOUT = 15000;

	/**
	 * Cached pool: a request that finds no idle thread gets a new one, so concurrent requests are
	 * not queued behind each other.
	 */
	private final ExecutorService executor = Executors.newCachedThreadPool();

	/**
	 * Bound to the main looper, so replies that come back from the network reach the listener on
	 * the UI thread.
	 */
	private final Handler mainHandler = new Handler(Looper.getMainLooper());

	private SimpleNetworkEngineSingleton() {
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	public <T> void requestDomainBean(final Object netRequestDomainBean, final IRespondBeanAsyncResponseListener<T> listener) {
		if (listener instanceof IRespondBeanAsyncResponseListenerWithUIControl) {
			((IRespondBeanAsyncResponseListenerWithUIControl<T>) listener).onBegin();
		}

		final IDomainBeanHelper helper = DomainBeanHelperTable.getHelper(netRequestDomainBean.getClass());
		if (helper == null) {
			failure(listener, SylatorErrorCodeEnum.kErrorCodeEnum_Request_Bean_Error.getCode(),
					"no network interface for " + netRequestDomainBean.getClass().getSimpleName());
			return;
		}

		final Map<String, String> parameters;
		try {
			// Built here on the caller's thread, so a bean that fails to convert never reaches the
			// pool. The exception's message becomes the error message.
			parameters = helper.parseNetRequestDomainBeanToDataDictionaryFunction().parseNetRequestBeanToDataDictionary(netRequestDomainBean);
		} catch (Exception e) {
			failure(listener, SylatorErrorCodeEnum.kErrorCodeEnum_Request_Bean_Error.getCode(), e.getMessage());
			return;
		}

		final String method = helper.httpRequestMethod();
		// The path is appended exactly as returned, with no separator added. For example, a helper
		// returning /trace gives the server URL immediately followed by /trace.
		final String url = SylatorSDK.getInstance.getSdkParams().getServerUrl() + helper.specialUrlPath(netRequestDomainBean);
		DebugLog.i(TAG, method + " " + url + " " + parameters);

		executor.execute(new Runnable() {
			@Override
			public void run() {
				// send never returns null, so a null reply below means it threw, and error then
				// holds the exception's text.
				String reply = null;
				String error = null;
				try {
					reply = send(method, url, parameters);
				} catch (IOException e) {
					error = e.toString();
				}
				// Copied into finals so that the posted Runnable can read them.
				final String replyString = reply;
				final String errorString = error;
				// Switching back to the main thread before any listener call keeps answer and
				// failure off the worker thread.
				mainHandler.post(new Runnable() {
					@Override
					public void run() {
						if (replyString == null) {
							// For example: "Network unavailable: java.io.IOException: HTTP 500".
							failure(listener, SylatorErrorCodeEnum.kErrorCodeEnum_Net_Error.getCode(),
									SylatorErrorCodeEnum.kErrorCodeEnum_Net_Error.getMessage() + ": " + errorString);
						} else {
							answer(helper, replyString, listener);
						}
					}
				});
			}
		});
	}

	@SuppressWarnings({ "unchecked", "rawtypes" })
	private <T> void answer(IDomainBeanHelper helper, String reply, IRespondBeanAsyncResponseListener<T> listener) {
		T respondBean;
		try {
			JSONObject replyObject = new JSONObject(reply);
			// getInt throws when code is missing or not numeric, which lands in the catch below as
			// code -105.
			int code = replyObject.getInt("code");
			if (code != 0) {
				failure(listener, code, replyObject.optString("msg"));
				return;
			}
			// The whole reply object, not only one part of it, goes to the helper's parser. The
			// cast to T is unchecked and is not verified here.
			respondBean = (T) helper.parseNetResponseDataToNetRespondBeanFunction().parseNetResponseDataToNetRespondBean(replyObject);
		} catch (Exception e) {
			failure(listener, SylatorErrorCodeEnum.kErrorCodeEnum_Response_Parse_Error.getCode(),
					SylatorErrorCodeEnum.kErrorCodeEnum_Response_Parse_Error.getMessage() + ": " + e.getMessage());
			return;
		}
		// onEnd runs before onSuccess, just as it runs before onFailure in failure.
		if (listener instanceof IRespondBeanAsyncResponseListenerWithUIControl) {
			((IRespondBeanAsyncResponseListenerWithUIControl<T>) listener).onEnd();
		}
		if (listener != null) {
			listener.onSuccess(respondBean);
		}
	}

	/**
	 * Logs the error, calls onEnd for UI-controlling listeners, then passes a new error bean to
	 * onFailure. A null listener only gets the log line.
	 */
	private <T> void failure(IRespondBeanAsyncResponseListener<T> listener, int code, String msg) {
		DebugLog.e(TAG, "request failed, code = " + code + ", msg = " + msg);
		if (listener instanceof IRespondBeanAsyncResponseListenerWithUIControl) {
			((IRespondBeanAsyncResponseListenerWithUIControl<T>) listener).onEnd();
		}
		if (listener != null) {
			listener.onFailure(new SylatorErrorBean(code, msg));
		}
	}

	/**
	 * Encodes the fields as application/x-www-form-urlencoded text and sends them in the body for
	 * POST, or as a query string otherwise. Returns the body of a 200 reply as UTF-8 text; any
	 * other status or I/O problem throws IOException.
	 */
	private static String send(String method, String url, Map<String, String> parameters) throws IOException {
		StringBuilder query = new StringBuilder();
		// Fields are joined in the map's iteration order. For example, a = "x y" and b = null give
		// a=x+y&b=, because URLEncoder turns spaces into + and a null value is sent empty.
		for (Map.Entry<String, String> entry : parameters.entrySet()) {
			if (query.length() > 0) {
				query.append('&');
			}
			query.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
					.append(URLEncoder.encode(entry.getValue() == null ? "" : entry.getValue(), "UTF-8"));
		}
		// Any method other than POST, in any letter case, is sent as GET.
		boolean post = "POST".equalsIgnoreCase(method);
		// A GET with no fields uses the URL bare, so no trailing ? is added.
		HttpURLConnection connection = (HttpURLConnection) new URL(post || query.length() == 0 ? url : url + "?" + query).openConnection();
		try {
			connection.setConnectTimeout(TIMEOUT);
			connection.setReadTimeout(TIMEOUT);
			connection.setRequestMethod(post ? "POST" : "GET");
			if (post) {
				connection.setDoOutput(true);
				// Declares a charset that matches the UTF-8 bytes written next.
				connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=utf-8");
				try (OutputStream out = connection.getOutputStream()) {
					out.write(query.toString().getBytes(StandardCharsets.UTF_8));
				}
			}
			// Only status 200 counts as success; any other status, including 201 and 204, throws,
			// for example "HTTP 404".
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new IOException("HTTP " + connection.getResponseCode());
			}
			try (InputStream in = connection.getInputStream()) {
				ByteArrayOutputStream body = new ByteArrayOutputStream();
				byte[] buffer = new byte[4096];
				// With a non-empty buffer, read blocks until at least one byte arrives or returns
				// -1 at end of stream, so the > 0 test ends the loop only at the end.
				for (int n; (n = in.read(buffer)) > 0;) {
					body.write(buffer, 0, n);
				}
				return new String(body.toByteArray(), StandardCharsets.UTF_8);
			}
		} finally {
			// Releases the connection whether reading succeeded or threw.
			connection.disconnect();
		}
	}
}

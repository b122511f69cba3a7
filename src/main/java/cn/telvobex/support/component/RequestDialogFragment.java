/*
 * DialogFragment that routes requests the same way BaseFragment does, but has no loading dialog or
 * logout handling. Non-RESTful requests use WeakRequestCallback, which holds the fragment weakly.
 * The secure and plain RESTful paths use anonymous handlers that refer to the fragment directly,
 * and only those handlers forward onRequestComplete. Subclasses react by overriding onResponse,
 * onRequestError and onRequestComplete.
 */
package cn.telvobex.support.component;

import android.app.DialogFragment;
import android.widget.Toast;

import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.ResponseHandler;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.zsmk.R;

import java.lang.ref.WeakReference;

public class RequestDialogFragment extends DialogFragment {

	/**
	 * 用于 isWithHttps() 为 true 的请求，见 {@link #sendRequest(Request, Class)}。
	 */
	public <T extends Response> void sendSecureRequest(final Request4RESTful request, Class<T> clazz) {
		// The anonymous handler has no liveness check, so the hooks run whenever the response
		// arrives. Each hook receives the original request.
		RequestHelper.postPayRequest(request, new ResponseHandler<T>(clazz) {
			@Override
			public void onResponse(T response) {
				super.onResponse(response);
				RequestDialogFragment.this.onResponse(request, response);
			}

			@Override
			public void onRequestError(String statusCode, String statusMessage) {
				super.onRequestError(statusCode, statusMessage);
				RequestDialogFragment.this.onRequestError(request, statusCode, statusMessage);
			}

			@Override
			public void onRequestComplete(T response) {
				super.onRequestComplete(response);
				RequestDialogFragment.this.onRequestComplete(response);
			}
		});
	}

	protected void onResponse(Request request, Response response) {

	}

	/**
	 * 发送请求，Request4RESTful 按 isWithHttps() 选择发送方式
	 *
	 * @param request
	 *            请求对象
	 * @param clazz
	 *            响应数据的类型
	 * @param <T>
	 *            泛型类
	 */
	public <T extends Response> void sendRequest(final Request request, Class<T> clazz) {
		if (request instanceof Request4RESTful) {
			final Request4RESTful restful = (Request4RESTful) request;
			if (restful.isWithHttps()) {
				sendSecureRequest(restful, clazz);
			} else {
				sendPlainRequest(restful, clazz);
			}
		} else {
			// Only this path uses the weak callback. It does not override onRequestComplete, so
			// the onRequestComplete hook is not reached for JSON requests.
			RequestHelper.postJson(request, new WeakRequestCallback(this, clazz, request));
		}
	}

	/**
	 * A session timeout is silent here. A non-empty message is toasted only while an activity is
	 * attached. An empty message falls back to the generic net_error string through ToastUtils.
	 */
	protected void onRequestError(Request request, String statusCode, String statusMessage) {
		if(!Response.SESSION_TIME_OUT.equals(statusCode)){
			if(StringUtils.isNotEmpty(statusMessage)){
				if (getActivity() != null) {
					Toast.makeText(getActivity(), statusMessage, Toast.LENGTH_SHORT).show();
				}
			}else{
				ToastUtils.showToast(R.string.net_error);
			}
		}
	}

	protected void onRequestComplete(Response response) {

	}

	/**
	 * 用于 isWithHttps() 为 false 的请求，见 {@link #sendRequest(Request, Class)}。
	 */
	public <T extends Response> void sendPlainRequest(final Request4RESTful request, Class<T> clazz) {
		RequestHelper.postRestful(request, new ResponseHandler<T>(clazz) {
			@Override
			public void onResponse(T response) {
				super.onResponse(response);
				RequestDialogFragment.this.onResponse(request, response);
			}

			@Override
			public void onRequestError(String statusCode, String statusMessage) {
				super.onRequestError(statusCode, statusMessage);
				RequestDialogFragment.this.onRequestError(request, statusCode, statusMessage);
			}

			@Override
			public void onRequestComplete(T response) {
				super.onRequestComplete(response);
				RequestDialogFragment.this.onRequestComplete(response);
			}
		});
	}

	/**
	 * Weakly referencing handler for JSON requests. When the fragment has been collected, both the
	 * base handling and the hook are skipped.
	 */
	static class WeakRequestCallback<T extends Response> extends ResponseHandler<T> {

		private WeakReference<RequestDialogFragment> owner;

		private Request request;

		public WeakRequestCallback(RequestDialogFragment owner, Class clazz, Request request) {
			super(clazz);

			this.request = request;
			this.owner = new WeakReference<RequestDialogFragment>(owner);
		}

		@Override
		public void onResponse(T response) {
			RequestDialogFragment fragment = owner.get();
			if (fragment != null) {
				super.onResponse(response);
				fragment.onResponse(request, response);
			}
		}

		@Override
		public void onRequestError(String statusCode, String statusMessage) {
			RequestDialogFragment fragment = owner.get();
			if (fragment != null) {
				super.onRequestError(statusCode, statusMessage);
				fragment.onRequestError(request, statusCode, statusMessage);
			}
		}
	}
}

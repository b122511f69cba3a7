/*
 * Base fragment that sends network requests through RequestHelper and feeds their results back
 * into hooks that subclasses override, while also managing a loading dialog, confirmation and
 * re-login dialogs, and logout. sendRequest chooses the transport: any non-RESTful request is
 * posted as JSON, and a Request4RESTful goes to the secure or plain path depending on
 * isWithHttps(). BaseRequestCallback holds the fragment only weakly, so a response that arrives
 * after the fragment has been collected skips the hooks. The progressDialog field is shared state:
 * showLoading builds a dialog only when it is null, and dismissLoading and a user cancel reset it,
 * so at most one loading dialog is tracked at a time.
 */
package cn.telvobex.support.component;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnClickListener;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import cn.telvobex.feparks.function.homepage.MainWithBottomBarActivity;
import cn.telvobex.feparks.function.personalhome.PersonalHomePageActivity;
import cn.telvobex.feparks.model.holder.UserLoggedOutEvent;
import cn.telvobex.feparks.model.protocol.LogoutRequest;
import cn.telvobex.feparks.utils.ToastUtils;
import cn.telvobex.support.http.FileUploadHandler;
import cn.telvobex.support.http.RequestHelper;
import cn.telvobex.support.http.ResponseHandler;
import cn.telvobex.support.http.base.Request;
import cn.telvobex.support.http.base.Request4RESTful;
import cn.telvobex.support.http.base.Response;
import cn.telvobex.support.http.multipart.AttachmentUpdateResponse;
import cn.telvobex.support.http.multipart.FileRequest;
import cn.telvobex.support.http.multipart.HttpMultipartUpload;
import cn.telvobex.support.preferences.UserPrefs;
import cn.telvobex.support.push.PushManager;
import cn.telvobex.support.utils.ActivityStackUtils;
import cn.telvobex.support.utils.ScreenUtils;
import cn.telvobex.support.utils.StringUtils;
import cn.telvobex.support.utils.ThemeDrawables;
import cn.telvobex.support.utils.UserManager;
import cn.telvobex.zsmk.R;

import de.greenrobot.event.EventBus;

import java.lang.ref.WeakReference;

public class BaseFragment extends Fragment {
	/**
	 * The single tracked loading dialog. Null means none is showing, and that is the only state in
	 * which showLoading will build a new one.
	 */
	private AlertDialog progressDialog;

	/**
	 * Starts a multipart upload and returns its handle. The anonymous handler passes the original
	 * FileRequest into each hook: success goes to onUploadResponse, attachment updates to
	 * onAttachmentUpdated, and failures to onUploadError. Passing the request lets a subclass tell
	 * concurrent uploads apart. Unlike BaseRequestCallback, this inner class refers to the
	 * fragment directly.
	 */
	public <T extends Response> HttpMultipartUpload uploadFile(final FileRequest request, Class<T> clazz) {
		return RequestHelper.upload(request, new FileUploadHandler<T>(clazz) {
			@Override
			public void onResponse(T response) {
				// The base handler's own processing runs before the fragment hook sees the result.
				super.onResponse(response);
				BaseFragment.this.onUploadResponse(request, response);
			}

			@Override
			public void onAttachmentUpdated(AttachmentUpdateResponse response) {
				BaseFragment.this.onAttachmentUpdated(request, response);
			}

			@Override
			public void onRequestError(String errorCode, String errorMessage) {
				super.onRequestError(errorCode, errorMessage);
				BaseFragment.this.onUploadError(request, errorCode, errorMessage);
			}
		});
	}

	/**
	 * Hook for the OK button of showConfirmDialog. It receives the same code and object that were
	 * passed there and does nothing by default.
	 */
	public void onConfirmed(int code, Object obj) {
	}

	/**
	 * 用于 isWithHttps() 为 true 的请求，见 {@link #sendRequest(Request, Class)}。
	 */
	public <T extends Response> void sendSecureRequest(final Request4RESTful request, final Class<T> clazz) {
		// The weak-referencing callback is given the request, so onResponse and onRequestError can
		// report which request finished.
		RequestHelper.postPayRequest(request, new BaseRequestCallback<>(this, clazz, request));
	}

	/**
	 * Hook for successful responses. The request argument is the same object that was passed to
	 * sendRequest, so subclasses can match it by identity.
	 */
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
	public <T extends Response> void sendRequest(final Request request, final Class<T> clazz) {
		// Routing example: a Request4RESTful with isWithHttps() true goes to postPayRequest, one
		// with false goes to postRestful, and any other Request goes to postJson.
		if (request instanceof Request4RESTful) {
			Request4RESTful restful = (Request4RESTful) request;
			if (restful.isWithHttps()) {
				sendSecureRequest(restful, clazz);
			} else {
				sendPlainRequest(restful, clazz);
			}
		} else {
			RequestHelper.postJson(request, new BaseRequestCallback<>(this, clazz, request));
		}
	}

	/**
	 * The loading dialog is always dismissed first. A session timeout opens the re-login dialog,
	 * but only while the host activity exists and is not finishing, because the dialog needs a
	 * live window. Any other error shows the server message, or the generic net_error string when
	 * that message is empty.
	 */
	protected void onRequestError(Request request, String errorCode, String errorMessage) {
		dismissLoading();
		if (Response.SESSION_TIME_OUT.equals(errorCode)) {
			if (getActivity() != null && !getActivity().isFinishing()) {
				showReloginDialog(errorMessage);
			}
		} else if (StringUtils.isNotEmpty(errorMessage)) {
			ToastUtils.showToast(errorMessage);
		} else {
			ToastUtils.showToast(R.string.net_error);
		}
	}

	protected void onUploadResponse(FileRequest request, Response response) {

	}

	protected void onAttachmentUpdated(FileRequest request, AttachmentUpdateResponse response) {
	}

	/**
	 * Upload failures get the same toast fallback as onRequestError, but there is no
	 * session-timeout branch.
	 */
	protected void onUploadError(FileRequest request, String errorCode, String errorMessage) {
		dismissLoading();
		if (StringUtils.isNotEmpty(errorMessage)) {
			ToastUtils.showToast(errorMessage);
		} else {
			ToastUtils.showToast(R.string.net_error);
		}
	}

	/**
	 * OK dismisses the dialog and then calls onConfirmed(code, object). Cancel only dismisses it,
	 * so the code and object are lost on that path.
	 */
	public void showConfirmDialog(String message, final int code, final Object object) {
		android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom));
		builder.setMessage(message);
		builder.setPositiveButton(getString(R.string.ok), new OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
				onConfirmed(code, object);
			}
		});
		builder.setNegativeButton(getString(R.string.cancel), new OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		Dialog dialog = builder.create();

		dialog.show();
	}

	/**
	 * Does nothing while a dialog is already tracked, so a second call's message and cancel
	 * settings are ignored until dismissLoading runs. When the user cancels, cancelCode is handed
	 * back through onLoadingCancelled so the caller can tell which operation was abandoned.
	 */
	public void showLoading(String msg, boolean cancelable, final int cancelCode) {
		if (progressDialog == null) {
			progressDialog = new AlertDialog.Builder(getActivity())
					.setCancelable(cancelable)
					.setOnCancelListener(new OnCancelListener() {
						@Override
						public void onCancel(DialogInterface dialog) {
							// Clearing the field on cancel lets the next showLoading build a fresh
							// dialog.
							progressDialog = null;

							onLoadingCancelled(cancelCode);
						}
					})
					.create();
			// The dialog is shown before its window content is replaced, so the custom loading
			// layout takes the place of the default alert layout.
			progressDialog.show();

			Window window = progressDialog.getWindow();
			LayoutInflater layoutInflater = (LayoutInflater) getActivity().getSystemService(BaseActivity.LAYOUT_INFLATER_SERVICE);
			window.setContentView(layoutInflater.inflate(R.layout.loading_dialog, null));
			// Fixed size of 200 by 150 dp, converted to rounded pixels.
			window.setLayout(ScreenUtils.dpToPxRounded(200), ScreenUtils.dpToPxRounded(150));

			TextView title = (TextView) window.findViewById(R.id.title);

			ProgressBar progressBar = (ProgressBar) window.findViewById(R.id.progress);
			Drawable indeterminateDrawable = progressBar.getIndeterminateDrawable();

			int primaryColor = ThemeDrawables.getThemeColor(getActivity().getTheme(), R.attr.primary_color);
			// Tints the spinner with the theme's primary_color attribute.
			indeterminateDrawable.setColorFilter(primaryColor, PorterDuff.Mode.MULTIPLY);

			// A null or empty msg keeps the title text defined in the layout.
			if (msg != null && !"".equals(msg)) {
				title.setText(msg);
			}
		}
	}

	protected void onLoadingCancelled(int cancelCode) {

	}

	/**
	 * Hook reached from BaseRequestCallback.onRequestComplete, after the handler's own completion
	 * step, and only while the fragment is still referenced.
	 */
	protected void onRequestComplete(Response response) {

	}

	/**
	 * Calls Fragment's own implementation and bypasses the override below, so the result comes
	 * back to this fragment's onActivityResult rather than only to the activity's.
	 */
	public void startActivityForResultSuper(Intent intent, int requestCode) {
		super.startActivityForResult(intent, requestCode);
	}

	/**
	 * 用于 isWithHttps() 为 false 的请求，见 {@link #sendRequest(Request, Class)}。
	 */
	public <T extends Response> void sendPlainRequest(final Request4RESTful request, Class<T> clazz) {
		RequestHelper.postRestful(request, new BaseRequestCallback<>(this, clazz, request));
	}

	/**
	 * The flag is kept only on API 15 and up. On older versions it is forced to false.
	 * setUserVisibleHint clears it once the fragment becomes visible.
	 */
	public void setPendingHint(boolean pendingVisibleHint) {
		if (isSdkSupported()) {
			this.pendingVisibleHint = pendingVisibleHint;
		} else {
			this.pendingVisibleHint = false;
		}
	}

	/**
	 * 设置标题.
	 * 如果父 Activity 为 {@link BaseActivity},则调用 {@link BaseActivity#setToolbarTitle(String)}
	 * 否则,打印 Logcat
	 *
	 * @param title 要设置的标题
	 */
	public void setToolbarTitle(String title) {
		if (getActivity() instanceof BaseActivity) {
			BaseActivity activity = (BaseActivity) getActivity();
			activity.setToolbarTitle(title);
		} else {
			Log.e("BaseFragment", "setToolbarTitle error");
		}
	}

	/**
	 * Both the OK button and a cancel (back key or touch outside) call logout, so closing the
	 * dialog in any way still logs the user out.
	 */
	public void showReloginDialog(String content) {
		new android.support.v7.app.AlertDialog.Builder(new ContextThemeWrapper(getActivity(), R.style.AlertDialogCustom))
				.setCancelable(true)
				.setTitle("请重新登录")
				.setMessage(content)
				.setPositiveButton("确定", new OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						logout();
					}
				})
				.setOnCancelListener(new OnCancelListener() {
					@Override
					public void onCancel(DialogInterface dialog) {
						logout();
					}
				})
				.create()
				.show();
	}

	/**
	 * The logout request goes through sendRequest, so its result reaches the usual hooks. The user
	 * type is read before UserManager.logout() is called because the switch below depends on it.
	 */
	public void logout() {
		sendRequest(new LogoutRequest(), Response.class);
		PushManager.getInstance().onLogout();
		String userType = UserManager.getInstance().getUser().getUserType();
		UserManager.getInstance().logout();

		Intent intent = null;
		// User types "0", "2" and "3" open PersonalHomePageActivity with its logout extra. Types
		// "1" and "4" open MainWithBottomBarActivity with its LOGOUT_FLAG.
		switch (userType) {
			case "0":
			case "2":
			case "3":
				intent = new Intent(getActivity(), PersonalHomePageActivity.class);
				intent.putExtra(PersonalHomePageActivity.LOGOUT_FLAG_EXTRA,true);
				break;
			case "1":
			case "4":
				intent = new Intent(getActivity(), MainWithBottomBarActivity.class);
				intent.putExtra(MainWithBottomBarActivity.LOGOUT_FLAG, true);
				break;
		}

		// The logout event is posted before the new screen starts and the activity stack is
		// finished.
		EventBus.getDefault().post(new UserLoggedOutEvent());

		startActivity(intent);
		UserPrefs.getInstance().put("ISSETTING_LOCK_PASSWORD", false);
		UserPrefs.getInstance().put("[B@1590756", "");
		// Runs last, after startActivity, so the new home screen is already launched while the
		// existing activities are finished.
		ActivityStackUtils.finishAll(getActivity());
	}

	/**
	 * No message, cancelable, cancelCode 0.
	 */
	public void showDefaultLoading() {
		showLoading(null, true, 0);
	}

	public void dismissLoading() {
		// Safe to call when nothing is showing. Resetting the field allows the next showLoading to
		// create a new dialog.
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	public boolean isSdkSupported() {
		// True on API 15 (ICE_CREAM_SANDWICH_MR1) and later.
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1;
	}

	public void clearPendingHint() {
		pendingVisibleHint = false;
	}

	/**
	 * Set through setPendingHint and cleared once the fragment is reported visible. It is
	 * protected so subclasses can read it.
	 */
	protected boolean pendingVisibleHint = false;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Every subclass therefore receives options-menu callbacks.
		setHasOptionsMenu(true);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
		// Dismisses a loading dialog that is still showing, so it does not outlive the fragment.
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
		if (pendingVisibleHint && isVisibleToUser) {
			clearPendingHint();
		}
	}

	@Override
	public void startActivity(Intent intent) {
		getActivity().startActivity(intent);
	}

	@Override
	public void startActivityForResult(Intent intent, int requestCode) {
		getActivity().startActivityForResult(intent, requestCode);
	}

	/**
	 * Response handler that holds its fragment through a WeakReference, so an in-flight request
	 * does not keep the fragment alive. Once the fragment has been collected, onResponse and
	 * onRequestError skip both the base handling and the hook. onRequestComplete still runs its
	 * base handling in that case.
	 */
	static class BaseRequestCallback<T extends Response> extends ResponseHandler<T> {

		private WeakReference<BaseFragment> owner;

		private Request request;

		public BaseRequestCallback(BaseFragment owner, Class clazz, Request request) {
			super(clazz);

			this.request = request;
			this.owner = new WeakReference<>(owner);

			// prepare() is called once, at construction, before the handler is given to
			// RequestHelper.
			prepare();
		}

		@Override
		public void onResponse(T response) {
			BaseFragment fragment = owner.get();
			if (fragment != null) {
				super.onResponse(response);
				fragment.onResponse(request, response);
			}
		}

		@Override
		public void onRequestError(String errorCode, String errorMessage) {
			BaseFragment fragment = owner.get();
			if (fragment != null) {
				super.onRequestError(errorCode, errorMessage);
				fragment.onRequestError(request, errorCode, errorMessage);
			}
		}

		@Override
		public void onRequestComplete(T response) {
			// The base completion step runs whether or not the fragment is still alive. Only the
			// hook is guarded.
			super.onRequestComplete(response);
			BaseFragment fragment = owner.get();
			if (fragment != null) {
				fragment.onRequestComplete(response);
			}
		}
	}

}

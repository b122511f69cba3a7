/*
 * A demo screen for scanning and generating codes. One button opens the library's capture activity
 * and shows the text it returns. Another encodes the typed text as a 350 by 350 QR bitmap,
 * optionally with the launcher icon as a logo.
 */
package cn.telvobex.support.zxing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import cn.telvobex.zsmk.R;

import com.xys.libzxing.zxing.activity.CaptureActivity;
import com.xys.libzxing.zxing.encoding.EncodingUtils;

public class MainActivity extends Activity {
	private TextView resultText;
	private EditText qrStringInput;
	private ImageView qrImageView;
	private CheckBox logoCheckBox;

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (resultCode == RESULT_OK) {
			Bundle bundle = data.getExtras();
			String scanResult = bundle.getString("result");
			resultText.setText(scanResult);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.zxing_activity_main);

		resultText = (TextView) this.findViewById(R.id.tv_scan_result);
		qrStringInput = (EditText) this.findViewById(R.id.et_qr_string);
		qrImageView = (ImageView) this.findViewById(R.id.iv_qr_image);
		logoCheckBox = (CheckBox) this.findViewById(R.id.logo);

		Button scanBarCodeButton = (Button) this.findViewById(R.id.btn_scan_barcode);

		scanBarCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				Intent intent = new Intent(MainActivity.this, CaptureActivity.class);
				// Request code 0 is not compared when the result returns.
				startActivityForResult(intent, 0);
			}
		});

		Button generateQRCodeButton = (Button) this.findViewById(R.id.btn_add_qrcode);

		generateQRCodeButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String contentString = qrStringInput.getText().toString();
				// Empty input skips encoding and shows a toast instead.
				if (!contentString.equals("")) {
					Bitmap qrCodeBitmap = EncodingUtils.createQRCode(contentString, 350, 350,
							logoCheckBox.isChecked() ? BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher) : null);
					qrImageView.setImageBitmap(qrCodeBitmap);
				} else {
					Toast.makeText(MainActivity.this, "Text can not be empty", Toast.LENGTH_SHORT).show();
				}
			}
		});

	}
}

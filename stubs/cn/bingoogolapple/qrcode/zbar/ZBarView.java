// Stand-in for BGAQRCode (cn.bingoogolapple.qrcode.zbar.ZBarView): the ZBar scanner view; no camera, picture decoding by ZXing (see QRCodeView).
package cn.bingoogolapple.qrcode.zbar;

import android.content.Context;
import android.util.AttributeSet;

import cn.bingoogolapple.qrcode.core.BarcodeType;
import cn.bingoogolapple.qrcode.core.QRCodeView;

import java.util.List;

public class ZBarView extends QRCodeView {
    public ZBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ZBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 只有 ALL：解析图片时 ZXing 识别所有格式，无需设置 */
    public void setType(BarcodeType barcodeType, List<?> customBarcodeFormatList) {
    }
}

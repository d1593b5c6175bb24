package com.calretor.globalvillage.ui.common;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.analytics2.AnalyticsLogger;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.Metadata;

import me.dm7.barcodescanner.core.BarcodeScannerView;
import me.dm7.barcodescanner.zxing.ZXingScannerView;

@Metadata(bv = {}, d1 = {"\0\"\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\u0002\u0018\u0002\n\0\n\u0002\u0018\u0002\n\u0002\b\u0003\n\u0002\u0018\u0002\n\u0002\b\u0006\u0018\u00002\u00020\u00012\u00020\u0002B\u0007\u00a2\u0006\u0004\b\r\u0010\u000eJ\u0012\u0010\u0006\u001a\u00020\u00052\b\u0010\u0004\u001a\u0004\u0018\u00010\u0003H\u0014J\b\u0010\u0007\u001a\u00020\u0005H\u0014J\b\u0010\b\u001a\u00020\u0005H\u0014J\u0012\u0010\u000b\u001a\u00020\u00052\b\u0010\n\u001a\u0004\u0018\u00010\tH\u0016J\b\u0010\f\u001a\u00020\u0005H\u0014\u00a8\u0006\u000f"}, d2 = {"Lcom/calretor/globalvillage/ui/common/GVBarcodeScannerActivity;", "Landroidx/appcompat/app/AppCompatActivity;", "Lme/dm7/barcodescanner/zxing/ZXingScannerView$ResultHandler;", "Landroid/os/Bundle;", "savedInstanceState", "Lkotlin/Unit;", "onCreate", "onResume", "onPause", "Lcom/google/zxing/Result;", "rawResult", "handleResult", "onDestroy", "<init>", "()V", "app_liveReleaseRelease"}, k = 1, mv = {1, 7, 1})
public final class GVBarcodeScannerActivity extends AppCompatActivity implements ZXingScannerView.ResultHandler {
    @org.jetbrains.annotations.Nullable
    public ZXingScannerView scannerView;

    @org.jetbrains.annotations.NotNull
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    @Override
    public void handleResult(@org.jetbrains.annotations.Nullable Result rawResult) {
        getIntent().putExtra("BARCODE", rawResult != null ? rawResult.getText() : null);
        setResult(-1, getIntent());
        finish();
    }

    @Override
    public void onCreate(@org.jetbrains.annotations.Nullable Bundle bundle) {
        AnalyticsLogger.tracker.trackScreen(this, "ScanBarCode");
        super.onCreate(bundle);
        this.scannerView = new ZXingScannerView(this);
        ArrayList<BarcodeFormat> arrayList = new ArrayList<>();
        arrayList.add(BarcodeFormat.CODE_128);
        arrayList.add(BarcodeFormat.EAN_13);
        arrayList.add(BarcodeFormat.CODE_39);
        arrayList.add(BarcodeFormat.EAN_8);
        arrayList.add(BarcodeFormat.RSS_14);
        arrayList.add(BarcodeFormat.CODE_93);
        arrayList.add(BarcodeFormat.ITF);
        arrayList.add(BarcodeFormat.CODABAR);
        ZXingScannerView scannerView = this.scannerView;
        if (scannerView != null) {
            scannerView.setFormats(arrayList);
        }
        setContentView(this.scannerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        BarcodeScannerView baseScannerView = this.scannerView;
        if (baseScannerView != null) {
            baseScannerView.stopCamera();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        BarcodeScannerView baseScannerView = this.scannerView;
        if (baseScannerView != null) {
            baseScannerView.stopCamera();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        ZXingScannerView scannerView = this.scannerView;
        if (scannerView != null) {
            scannerView.setResultHandler(this);
        }
        BarcodeScannerView baseScannerView = this.scannerView;
        if (baseScannerView != null) {
            baseScannerView.startCamera();
        }
    }

    public void _$_clearFindViewByIdCache() {
        this.viewCache.clear();
    }

    @org.jetbrains.annotations.Nullable
    public View _$_findCachedViewById(int i) {
        View findViewById;
        Map<Integer, View> map = this.viewCache;
        View view = map.get(Integer.valueOf(i));
        if (view == null && (findViewById = findViewById(i)) != null) {
            map.put(Integer.valueOf(i), findViewById);
            return findViewById;
        }
        return view;
    }
}

package com.talvaren.sdk.onboarding_api_v2.ypp.ip_funding.upi_app_intent;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityUpiAppListBinding;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class UpiAppListActivity extends AppCompatActivity {
    ActivityUpiAppListBinding binding;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityUpiAppListBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            getUpiApps();
        }
        catch(Exception e){
            // If inflation or the query throws, the activity finishes without calling setResult,
            // so the caller gets RESULT_CANCELED with null data rather than an "appsList" extra.
            System.err.println(e.getMessage());
            finish();
        }
    }

    private void getUpiApps() {
        try {
            Intent intent = new Intent();
            PackageManager pm = getPackageManager();
            Intent upiIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("upi://pay"));
            // MATCH_DEFAULT_ONLY keeps only activities that declare CATEGORY_DEFAULT. If no app
            // matches, the loop does nothing and the result is RESULT_OK with "[]".
            List<ResolveInfo> apps = pm.queryIntentActivities(upiIntent, PackageManager.MATCH_DEFAULT_ONLY);
            JSONArray appsJsonArray = new JSONArray();
            for (ResolveInfo app : apps) {
                // The try is per app, so one bad label or icon drops only that entry and the other
                // apps are still returned.
                try {
                    JSONObject appObj = new JSONObject();
                    String name = app.loadLabel(pm).toString();
                    String packageName = app.activityInfo.packageName;
                    Drawable icon = app.loadIcon(pm);
                    Bitmap bitmap = drawableToBitmap(icon);
                    // This is "" when the bitmap is null or the PNG write fails, so the entry is
                    // still added with an empty iconPath.
                    String iconPathUrl = saveBitmapToCache(bitmap, packageName);
                    appObj.put("name", name);
                    appObj.put("packageName", packageName);
                    appObj.put("iconPath", iconPathUrl);
                    appsJsonArray.put(appObj);
                    // Only bitmaps drawn here are recycled. A BitmapDrawable's bitmap belongs to
                    // the drawable, and recycling it could break other holders of that drawable.
                    if (bitmap != null && !(icon instanceof BitmapDrawable) && !bitmap.isRecycled()) {
                        bitmap.recycle();
                    }
                } catch (Exception e) {
                    System.err.println(e.getMessage());
                }
            }
            intent.putExtra("appsList", appsJsonArray.toString());
            setResult(Activity.RESULT_OK,intent);
            finish();
        } catch (Exception e) {
            System.err.println(e.getMessage());
            Intent intent = new Intent();
            intent.putExtra("appsList", "[]");
            setResult(Activity.RESULT_CANCELED,intent);
            finish();
        }
    }

    private Bitmap drawableToBitmap(Drawable drawable) {
        try {
            if (drawable instanceof BitmapDrawable) {
                return ((BitmapDrawable) drawable).getBitmap();
            }
            // Drawables with no intrinsic size report -1, so createBitmap throws. The catch then
            // returns null, and that app's iconPath becomes "".
            Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
            return bitmap;
        }catch(Exception e){
            System.err.println(e.getMessage());
            return null;
        }
    }

    private String saveBitmapToCache(Bitmap bitmap, String packageName) {
        if (bitmap == null) {
            return "";
        }
        try{
            File cacheDir = getCacheDir();
            // The file name is the package name, so each package has one cached icon that later
            // calls overwrite.
            File file = new File(cacheDir, packageName + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // PNG is lossless, so the quality value of 80 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
            }
            return file.getAbsolutePath();
        }
        catch(Exception e){
            System.err.println(e.getMessage());
            return "";
        }
    }
}

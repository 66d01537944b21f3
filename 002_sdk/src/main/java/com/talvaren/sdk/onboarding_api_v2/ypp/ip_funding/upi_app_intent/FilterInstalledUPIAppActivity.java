/*
 * Reports which package names from a caller-supplied JSON list are installed on the device.
 * onCreate reads the listedUPIPackageName extra, parsePackageList pulls out its packageList array,
 * and getUpiApps probes each name through PackageManager and returns the installed ones as a JSON
 * array string in the appsList extra. For example, {"packageList":["a.b","c.d"]} with only a.b
 * installed yields appsList ["a.b"] with RESULT_OK.
 */
package com.talvaren.sdk.onboarding_api_v2.ypp.ip_funding.upi_app_intent;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.talvaren.sdk.databinding.ActivityFilterInstalledUpiappBinding;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class FilterInstalledUPIAppActivity extends AppCompatActivity {

    ActivityFilterInstalledUpiappBinding binding;

    String listedUPIPackageName;

    /**
     * A parse failure is only logged, and the names read so far are returned. Input with no
     * packageList array therefore gives an empty list, and the caller gets RESULT_OK with "[]".
     */
    private List<String> parsePackageList(String jsonString) {
        List<String> packageList = new ArrayList<>();
        try {
            JSONObject jsonObject = new JSONObject(jsonString);
            JSONArray packageArray = jsonObject.getJSONArray("packageList");

            for (int i = 0; i < packageArray.length(); i++) {
                packageList.add(packageArray.getString(i));
            }

        } catch (Exception ex) {
            System.err.println(ex.getMessage());
        }
        return packageList;
    }

    private void getUpiApps(List<String> listedUPIPackageName) {
        Intent dataIntent = new Intent();
        try {
            PackageManager pm = getPackageManager();
            JSONArray installedUPIApps = new JSONArray();

            // Input order is kept and duplicates are not removed, so a name listed twice and
            // installed appears twice in appsList.
            for (String packageName : listedUPIPackageName) {
                try {
                    // Only whether the lookup throws matters. A missing package throws
                    // NameNotFoundException and is skipped without ending the loop.
                    pm.getPackageInfo(packageName, 0);
                    installedUPIApps.put(packageName);
                } catch (PackageManager.NameNotFoundException e) {
                    System.err.println(e.getMessage());
                    System.err.println(packageName + "   Not Installed");
                }
            }
            dataIntent.putExtra("appsList", installedUPIApps.toString());
            setResult(RESULT_OK, dataIntent);
            finish();

        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            // An empty array is still sent, so a caller can always parse appsList, here with
            // RESULT_CANCELED.
            dataIntent.putExtra("appsList", "[]");
            setResult(RESULT_CANCELED, dataIntent);
            finish();
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            binding = ActivityFilterInstalledUpiappBinding.inflate(getLayoutInflater());
            setContentView(binding.getRoot());
            listedUPIPackageName = getIntent().getStringExtra("listedUPIPackageName");

            getUpiApps(parsePackageList(listedUPIPackageName));
        } catch (Exception ex) {
            System.err.println(ex.getMessage());
            // Finishing without setResult gives the caller RESULT_CANCELED with no data.
            finish();
        }
    }
}

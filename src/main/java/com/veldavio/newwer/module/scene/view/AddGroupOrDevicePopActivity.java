/*
 * A popup that lets the user add either a light device or a group to a scene. onCreate reads the
 * scene id, network number, main node MAC and already-added MACs from the "addLightDevice" bundle.
 * addDevice passes all four on, under the same bundle key, to AddLightActivity and waits for its
 * result. addGroup sends only the scene id, under other keys, to AddGroupActivity and closes the
 * popup at once. onActivityResult passes on a successful device add and then closes the popup.
 */
package com.veldavio.newwer.module.scene.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.veldavio.newwer.R;

import java.util.ArrayList;

public class AddGroupOrDevicePopActivity extends AppCompatActivity {

    /**
     * If the opening intent has no "addLightDevice" bundle, these keep their defaults (0 or null)
     * and are forwarded as they are.
     */
    private int sceneId;
    private int networkNo;
    private String minDeviceMac;
    private ArrayList<String> alreadyAddDeviceMacs;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_group_or_device);

        Bundle b1 = getIntent().getBundleExtra("addLightDevice");
        if (b1 != null) {
            sceneId = b1.getInt("scene_id");
            networkNo = b1.getInt("networkNo");
            minDeviceMac = b1.getString("main_node_mac");
            alreadyAddDeviceMacs = b1.getStringArrayList("alreadyAddDeviceMacs");
        }
    }

    public void finishActivity(View view) {
        finish();
    }

    public void addDevice(View v) {
        Intent intent = new Intent(this, AddLightActivity.class);
        Bundle b = new Bundle();
        b.putInt("scene_id", sceneId);
        b.putInt("networkNo", networkNo);
        b.putString("main_node_mac", minDeviceMac);
        b.putStringArrayList("alreadyAddDeviceMacs", alreadyAddDeviceMacs);
        intent.putExtra("addLightDevice", b);
        //This is for judgment when returning
        startActivityForResult(intent, 1);
    }

    /**
     * Started without a request code, so no result comes back through this popup for group adds.
     */
    public void addGroup(View v) {
        Intent intent = new Intent(this, AddGroupActivity.class);
        Bundle b = new Bundle();
        b.putString("add_light_or_group_key", "add_group");
        b.putInt("scene_id", sceneId);
        intent.putExtra("add_light_or_group_tag", b);
        startActivity(intent);
        finish();//Direct close
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other request code skips the relay but still ends in finish below.
        if(requestCode==1){
            // Only a successful add is reported back to the screen that opened this popup.
            if(resultCode==RESULT_OK){
                setResult(RESULT_OK);
            }
        }
        // The popup closes after every result, including a cancel, so returning from the light
        // screen never shows the chooser again.
        finish();
    }

    public void finishThis(View view) {
        finish();
    }
}

/*
 * Hosts a social search screen. start packs a type and a banner id into the intent, and onCreate
 * reads them back, hides the title and places a SocialSearchFragment built from them into
 * layout_container.
 */
package com.norvozo.app.socia_recruitment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;

public class Social_Search_Activity extends BaseActivity {
    private String type,bannerId;
    /**
     * The extra keys "type" and "BannerId" must match the ones onCreate reads, including case.
     */
    public static void start(Context context, String type, String bannerId){
        Intent intent = new Intent(context, Social_Search_Activity.class);
        intent.putExtra("type",type);
        intent.putExtra("BannerId",bannerId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_social_search);
        type = getIntent().getStringExtra("type");
        bannerId = getIntent().getStringExtra("BannerId");
        hideTitle();
        Fragment currentFragment = SocialSearchFragment.newInstance(type,bannerId);
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        // Adds only when the container is empty. After recreation the fragment manager has already
        // restored the earlier fragment, so the one just built is discarded rather than stacked on
        // top.
        if (getSupportFragmentManager().findFragmentById(R.id.layout_container) == null) {
            transaction.add(R.id.layout_container, currentFragment);
            transaction.commit();
        }

    }
}

/*
 * Shows one list of collected items, chosen by the "collectType" string extra that newInstance
 * puts on the launching intent. onCreate runs two switches on that value: the first sets the title
 * text and the second builds the fragment. The default fragment is given the title read back from
 * the title view, so the title switch must run first. The fragment is added into fl_content only
 * when that container is still empty.
 */
package com.norvozo.app.personalcenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.norvozo.app.R;
import com.norvozo.app.activitys.BaseActivity;
import com.norvozo.app.fragments.CollectionFragmentFactory;
import com.norvozo.app.fragments.FavoriteListFragmentFactory;
import com.norvozo.app.fragment.FollowListFragment;
import com.norvozo.app.fragments.NeedsFragmentFactory;
import com.norvozo.app.fragments.SkillServiceFragment;
import com.norvozo.app.publicClass.LiveFragmentFactory;
import com.norvozo.app.socia_recruitment.SocialRecruitmentFragmentFactory;
import com.norvozo.app.utils.AppUtils;

public class CollectionListActivity extends BaseActivity {
    /**
     * Fragment built for the current collect type in onCreate.
     */
    private Fragment currentFragment;

    /**
     * Callers pass the type as a string such as "3" or "10"; it is the only extra this screen
     * reads.
     */
    public static void newInstance(Context context, String CollectType) {
        Intent intent = new Intent(context, CollectionListActivity.class);
        intent.putExtra("collectType", CollectType);
        context.startActivity(intent);
    }

    private void onBackClicked(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_collection_list);

        // The extra must be present, because a switch on a null String throws
        // NullPointerException.
        String collectType = getIntent().getStringExtra("collectType");
        getLeft().setOnClickListener(this::onBackClicked);
        // Values with no case leave the title as it already was; "Classes" and "5" share the
        // public-class title.
        switch (collectType) {
            case "1":
                getmTv_title().setText(this.getString(R.string.skill_service));
                break;
            case "2":
                getmTv_title().setText(this.getString(R.string.needs));
                break;
            case "3":
                getmTv_title().setText(this.getString(R.string.app_dongtai));
                break;
            case "4":
                getmTv_title().setText(this.getString(R.string.live_video));
                break;
            case "Classes":
            case "5":
                getmTv_title().setText(this.getString(R.string.public_class));
                break;
            case "6":
                getmTv_title().setText(this.getString(R.string.article_title));
                break;
            case "7":
                getmTv_title().setText(this.getString(R.string.event));
                break;
            case "8":
                getmTv_title().setText(R.string.str_favoritesposition);
                break;
            case "9":
                getmTv_title().setText(R.string.str_favoritescompany);
                break;
            case "10":
                getmTv_title().setText(R.string.app_video);
                break;
            default:
                break;
        }
        // Only "3", "Classes", "7", "8", "9" and "10" get dedicated fragments; every other value,
        // including "5", takes the default. Example: "2" first sets the needs title, then builds
        // CollectionFragmentFactory.create("2", that title trimmed).
        switch (collectType) {
            case "3":
                currentFragment = new SkillServiceFragment();
                break;
            case "Classes":
                currentFragment = LiveFragmentFactory.create(1);
                break;
            case "7":
                currentFragment = NeedsFragmentFactory.create();
                break;
            case "8":
                currentFragment = SocialRecruitmentFragmentFactory.create();
                break;
            case "9":
                currentFragment = FollowListFragment.newInstance(AppUtils.getToken(this),AppUtils.getUserId(),"1");
                break;
            case "10":
                currentFragment = FavoriteListFragmentFactory.create(3, 0, "");
                break;
            default:
                currentFragment = CollectionFragmentFactory.create(collectType, getmTv_title().getText().toString().trim());
                break;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        // After recreation the manager restores the previous fragment into fl_content, so this
        // check keeps a second copy from being stacked. In that case the instance built above is
        // not attached.
        if (fragmentManager.findFragmentById(R.id.fl_content) == null) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            // The fragment is tagged with its simple class name.
            transaction.add(R.id.fl_content,currentFragment,currentFragment.getClass().getSimpleName());
            transaction.commit();
        }
    }
}

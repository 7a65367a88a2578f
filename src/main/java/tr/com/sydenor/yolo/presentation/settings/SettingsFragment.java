/*
 * Builds the settings screen from presenter callbacks. showUser fills the account header, and
 * showProfiles rebuilds the profile rows and works out which own profiles exist. The two member
 * callbacks fill the member lists, and setLocationTags feeds the saved-places list. Profile and
 * member rows are inflated by hand into plain layouts, and each redraw first removes the old rows.
 * The two profile flags are the state shared between these callbacks and the add buttons, which
 * either invite into an existing profile or start creating one.
 */
package tr.com.sydenor.yolo.presentation.settings;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import java.util.List;

import javax.inject.Inject;

import tr.com.sydenor.yolo.App;
import tr.com.sydenor.yolo.R;
import tr.com.sydenor.yolo.di.settings.SettingsComponent;
import tr.com.sydenor.yolo.di.settings.SettingsModule;
import tr.com.sydenor.yolo.model.source.local.data.Profile;
import tr.com.sydenor.yolo.model.source.local.data.ProfileType;
import tr.com.sydenor.yolo.model.source.local.data.User;
import tr.com.sydenor.yolo.model.source.remote.data.ProfileMemberData;
import tr.com.sydenor.yolo.model.source.remote.data.locationtag.LocationTag;
import tr.com.sydenor.yolo.presentation.base.BaseMvpFragment;
import tr.com.sydenor.yolo.presentation.custom.ToolbarProgressBar;
import tr.com.sydenor.yolo.presentation.settings.adapters.SettingsLocationTagsAdapter;
import tr.com.sydenor.yolo.presentation.settings.presenters.SettingsPresenter;
import tr.com.sydenor.yolo.presentation.settings.views.SettingsView;
import tr.com.sydenor.yolo.utils.MainRouter;
import tr.com.sydenor.yolo.utils.Utils;

/**
 * Settings hub: the rider's account, the rider's profiles, the members of the own family and
 * business profiles, the saved places, and sign-out.
 */
public class SettingsFragment extends BaseMvpFragment<SettingsView, SettingsPresenter> implements SettingsView {

    public static final String TAG = SettingsFragment.class.getSimpleName();

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ToolbarProgressBar progressBar;
    @BindView(R.id.nameTextView)
    TextView nameTextView;
    @BindView(R.id.phoneNumberTextView)
    TextView phoneNumberTextView;
    @BindView(R.id.emailTextView)
    TextView emailTextView;
    @BindView(R.id.profilesLayout)
    ViewGroup profilesLayout;
    @BindView(R.id.familyMembersLayout)
    ViewGroup familyMembersLayout;
    @BindView(R.id.businessMembersLayout)
    ViewGroup businessMembersLayout;
    @BindView(R.id.rv_location_tags)
    RecyclerView rvLocationTags;

    @Inject
    MainRouter router;

    private SettingsComponent settingsComponent;
    /**
     * Created in initLocationTagsList during onViewCreated; setLocationTags relies on it already
     * existing.
     */
    private SettingsLocationTagsAdapter locationTagsAdapter;

    /**
     * Set once the own family profile and a business profile are known, and cleared when the
     * profile list no longer holds them (a deleted profile's own query emits nothing). Without
     * them the add actions create the profile first.
     */
    private boolean hasFamilyProfile;
    private boolean hasBusinessProfile;

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void injectDependencies() {
        settingsComponent = App.getComponent().plus(new SettingsModule());
        settingsComponent.inject(this);
    }

    @Override
    public SettingsPresenter createPresenter() {
        return settingsComponent.settingsPresenter();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setToolbar(toolbar, true);

        initLocationTagsList();

        // Called after the adapter is built, because setLocationTags writes into it.
        presenter.loadData();
    }

    private void initLocationTagsList() {
        rvLocationTags.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvLocationTags.setNestedScrollingEnabled(false);
        locationTagsAdapter = new SettingsLocationTagsAdapter(getContext());
        // Tapping a tag opens the place screen for it. A delete goes through the presenter, and
        // the list is refreshed through updateLocationTags rather than edited here.
        locationTagsAdapter.setOnLocationTagClickListener(tag -> router.showSpecifyMyPlaceFragment(tag));
        locationTagsAdapter.setOnLocationTagDeleteClickListener(tag -> presenter.deleteLocationTag(tag));
        rvLocationTags.setAdapter(locationTagsAdapter);
    }

    @Override
    public void showUser(User user) {
        // A missing name part becomes an empty string and trim drops the spare space. A first name
        // with no last name shows just the first name, and both null gives empty text.
        String firstName = user.getFirstName() != null ? user.getFirstName() : "";
        String lastName = user.getLastName() != null ? user.getLastName() : "";
        nameTextView.setText((firstName + " " + lastName).trim());
        phoneNumberTextView.setText(user.getPhone());
        emailTextView.setText(user.getEmail());
    }

    @Override
    public void showProfiles(List<Profile> profiles) {
        // Each call adds one row per profile, so the old rows are removed first to avoid
        // duplicates.
        profilesLayout.removeAllViews();
        // Both flags are recomputed from scratch, so the list overrides what a member callback set
        // earlier. Example: a list with only a personal profile leaves both flags false and clears
        // both member lists.
        hasFamilyProfile = false;
        hasBusinessProfile = false;
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (Profile profile : profiles) {
            // |= keeps a flag true once any profile matches. Only own profiles count, so being
            // invited to someone's family profile leaves hasFamilyProfile false.
            hasFamilyProfile |= profile.getType() == ProfileType.FAMILY && profile.isOwn();
            hasBusinessProfile |= profile.getType() == ProfileType.BUSINESS && profile.isOwn();
            View itemView = inflater.inflate(R.layout.item_settings_profile, profilesLayout, false);
            ImageView ivIcon = (ImageView) itemView.findViewById(R.id.iv_icon);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);

            ivIcon.setImageResource(profile.getType().getImageResourceId());
            if (profile.getType() == ProfileType.BUSINESS && !Utils.empty(profile.getCompanyName())) {
                tvTitle.setText(profile.getCompanyName());
            } else {
                tvTitle.setText(profile.getType().getNameResourceId());
            }
            // The lambda captures this row's profile, so each row opens its own profile.
            itemView.setOnClickListener(v -> openProfile(profile));

            profilesLayout.addView(itemView);
        }
        // Member rows left from an earlier callback are cleared when the list no longer holds an
        // own profile of that type.
        if (!hasFamilyProfile) {
            familyMembersLayout.removeAllViews();
        }
        if (!hasBusinessProfile) {
            businessMembersLayout.removeAllViews();
        }
    }

    /**
     * The personal profile is the account itself. Own family and business profiles open their
     * management screens; a profile the rider was invited to opens the screen to leave it.
     */
    private void openProfile(Profile profile) {
        // A type outside the three cases opens nothing.
        switch (profile.getType()) {
            case PERSONAL:
                router.showProfileFragment();
                break;

            case BUSINESS:
                if (profile.isOwn()) {
                    router.showBusinessProfileDetailsFragment(profile.getId());
                } else {
                    router.showProfileDetailsFragment(profile.getId());
                }
                break;

            case FAMILY:
                if (profile.isOwn()) {
                    router.showFamilyProfileDetailsFragment(profile.getId());
                } else {
                    router.showProfileDetailsFragment(profile.getId());
                }
                break;
        }
    }

    @Override
    public void showFamilyMembers(List<ProfileMemberData> familyMembers) {
        // Receiving members shows the own profile exists, so the flag is set here too, even if
        // showProfiles has not run yet.
        hasFamilyProfile = true;
        showMembers(familyMembersLayout, familyMembers);
    }

    @Override
    public void showBusinessProfileMembers(List<ProfileMemberData> businessProfileMembers) {
        hasBusinessProfile = true;
        showMembers(businessMembersLayout, businessProfileMembers);
    }

    /**
     * Used by both member lists. Null or an empty list leaves the layout empty, and each member
     * row shows only the phone number.
     */
    private void showMembers(ViewGroup membersLayout, List<ProfileMemberData> members) {
        membersLayout.removeAllViews();
        if (members == null) {
            return;
        }
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (ProfileMemberData member : members) {
            View itemView = inflater.inflate(R.layout.item_settings_member, membersLayout, false);
            TextView tvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvTitle.setText(member.getPhone());
            membersLayout.addView(itemView);
        }
    }

    @Override
    public void setLocationTags(List<LocationTag> locationTags) {
        locationTagsAdapter.setTags(locationTags);
    }

    /**
     * Called after a tag was deleted here or saved on the place screen.
     */
    @Override
    public void updateLocationTags() {
        // Reloads the tags through the presenter instead of patching the adapter, so the list
        // matches what is stored.
        presenter.getLocationTags();
    }

    @OnClick(R.id.userLayout)
    public void onUserLayoutClicked() {
        router.showProfileFragment();
    }

    /**
     * Without a family profile, one is created first: its card is chosen, then the first member
     * is invited.
     */
    @OnClick(R.id.addFamilyMemberTextView)
    public void onAddFamilyMemberClicked() {
        // Example: once showProfiles has seen an own FAMILY profile, the button invites into it
        // with mode 2. With none, the card screen starts creation with MODE_CREATE_PROFILE and
        // FAMILY, and the invite screen then runs in mode 0.
        if (hasFamilyProfile) {
            router.showProfileInviteFragment(ProfileInviteFragment.MODE_INVITE_FAMILY_MEMBER);
        } else {
            router.showProfilePaymentFragment(ProfilePaymentFragment.MODE_CREATE_PROFILE, ProfileType.FAMILY, null, null);
        }
    }

    @OnClick(R.id.addBusinessMemberTextView)
    public void onAddBusinessMemberClicked() {
        // Same choice for business: mode 3 invites into the existing profile. Otherwise creation
        // starts on the card screen, which leads to the invite screen in mode 1 and then the
        // e-mail step.
        if (hasBusinessProfile) {
            router.showProfileInviteFragment(ProfileInviteFragment.MODE_INVITE_BUSINESS_MEMBER);
        } else {
            router.showProfilePaymentFragment(ProfilePaymentFragment.MODE_CREATE_PROFILE, ProfileType.BUSINESS, null, null);
        }
    }

    /**
     * Sign-out clears the session; the rider's screens close and the start screen is shown. The
     * screens close first: closing this one detaches the presenter, which drops what it has
     * started, and the stored rider would stay on the device.
     */
    @OnClick(R.id.signOutTextView)
    public void onSignOutClicked() {
        // A null name with POP_BACK_STACK_INCLUSIVE pops every back-stack entry, this screen
        // included.
        getFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        router.forceLogout();
        presenter.signOut();
    }

    @Override
    public void showLoading() {
        progressBar.start();
    }

    @Override
    public void hideLoading() {
        progressBar.stop();
    }
}

/*
 * Home screen that lists HomeBeanData entries under a card slider, shows a shimmer placeholder
 * while loading and a no-data view when nothing arrives. onCreateView wires the views and an
 * adapter over homeItems, runs a TaskGetHomePageData, and asks NetworkUtil for home data, whose
 * success starts another page-data task. A tap goes from onItemClicked to openItem, which saves
 * the entry and picks a target screen by the entry's type and, for some types, its id.
 * categoryProperties is a lazily filled cache built from SubjectConfig's parallel arrays and
 * attached to some MCQ screens. fetchCompleted, firstLoad and hasLoadedOnce together decide when
 * to refetch and when the empty view may show.
 */
package letest.ncertbooks.fragments;

import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.config.util.ConfigUtil;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.helper.callback.NetworkListener;
import com.helper.callback.Response;
import com.helper.util.BaseUtil;
import com.helper.util.ListMaintainer;
import com.mcq.bean.MCQCategoryProperty;

import java.util.ArrayList;

import adapters.HomeAdapter;
import base.ListFragmentBase;
import letest.ncertbooks.AnalyticsTracker;
import letest.ncertbooks.BooksActivity;
import letest.ncertbooks.ChemstryDPPActivity;
import letest.ncertbooks.ClassesActivity;
import letest.ncertbooks.ClassesDynamicActivity;
import letest.ncertbooks.McqApplication;
import letest.ncertbooks.NcertMcqActivity;
import letest.ncertbooks.NewSubjectsActivity;
import letest.ncertbooks.R;
import letest.ncertbooks.SubCatActivity;
import letest.ncertbooks.SubjectConfig;
import letest.ncertbooks.SubjectsActivity;
import letest.ncertbooks.VideoListActivity;
import letest.ncertbooks.activity.NotificationActivity;
import letest.ncertbooks.activity.SectionClassActivity;
import letest.ncertbooks.activity.SectionClassDynamicActivity;
import letest.ncertbooks.model.CategoryProperty;
import letest.ncertbooks.model.HomeBeanData;
import letest.ncertbooks.model.HomeBeanEntity;
import letest.ncertbooks.tasks.HomeDataCallback;
import letest.ncertbooks.utils.AppConstant;
import letest.ncertbooks.utils.CardSlider;
import letest.ncertbooks.utils.Constants;
import letest.ncertbooks.utils.NetworkUtil;
import letest.ncertbooks.utils.SupportUtil;
import letest.ncertbooks.utils.TaskGetHomePageData;

public class HomeFragment extends ListFragmentBase implements HomeDataCallback<HomeBeanData> {
    private final ArrayList<HomeBeanData> homeItems = new ArrayList<>();
    /**
     * Capacity matches the subject count; the list is filled by populateCategories through
     * getCategoryProperties.
     */
    private final ArrayList<CategoryProperty> categoryProperties = new ArrayList<>(SubjectConfig.subjectNames.length);
    private RecyclerView recyclerView;
    private HomeAdapter adapter;
    private ShimmerFrameLayout shimmerLayout;
    private CardSlider cardSlider;
    private NetworkUtil networkUtil;
    private View noDataView;
    private Activity activity;
    /**
     * Set false when a network fetch starts and true when it succeeds or fails; showNoData shows
     * the empty view only once this is true or the device is offline.
     */
    private boolean fetchCompleted = false;
    /**
     * loadHomeData fetches if this is still true, the list is empty, or no fetch has succeeded
     * yet.
     */
    private boolean firstLoad = true;
    private boolean hasLoadedOnce = false;

    public HomeFragment() {
        super();
        // Fills the category cache at construction, so later getCategoryProperties calls return
        // the already-built list.
        getCategoryProperties();
    }

    private void openMcqActivity(Activity activity, HomeBeanData entity) {
        Intent intent = new Intent(activity, NcertMcqActivity.class);
        intent.putExtra("type", 8);
        intent.putExtra("tag_download", entity.getTitle());
        intent.putExtra("title", entity.getTitle());
        intent.putExtra("cat_id", entity.getId());
        activity.startActivity(intent);
    }

    private void openSubCatActivity(Activity activity, HomeBeanData entity) {
        Intent intent = new Intent(activity, SubCatActivity.class);
        intent.putExtra("cat_id", entity.getId());
        intent.putExtra("type", entity.getType());
        intent.putExtra("image", entity.getImageRes());
        intent.putExtra("image_url", entity.getImageUrl());
        intent.putExtra("host_type", entity.getHost());
        intent.putExtra("title", entity.getTitle());
        intent.putExtra("is_grid_view", false);
        intent.putExtra("tag_download", entity.getTitle());
        activity.startActivity(intent);
    }

    private void loadHomePageData() {
        // The task receives the shared homeItems list, the recycler view and the adapter. A
        // non-null entity stops the shimmer and feeds its slider data to the card slider. A null
        // one goes to showNoData, which acts only if the list is still empty.
        TaskGetHomePageData task = new TaskGetHomePageData(activity, homeItems, recyclerView, adapter);
        task.setCallback(new Response.Status<HomeBeanEntity>() {
            @Override
            public void onSuccess(HomeBeanEntity homeBeanEntity) {
                if (homeBeanEntity != null) {
                    stopShimmerAnimation();
                    cardSlider.updateSlider(homeBeanEntity.getSlider());
                    handleHomeEntity(homeBeanEntity);
                } else {
                    showNoData();
                }
            }
        });
        task.execute();
    }

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    private void openChemistryDpp(Activity activity, int id, final String title) {
        Intent intent = new Intent(activity, ChemstryDPPActivity.class);
        intent.putExtra("langids", id);
        intent.putExtra("title", title);
        intent.putExtra("tag_download", title);
        intent.putExtra("title_sub_cat", title);
        activity.startActivity(intent);
    }

    private void openNewSubjects(Activity activity, int id, final String title, HomeBeanData entity) {
        Intent intent = new Intent(activity, NewSubjectsActivity.class);
        intent.putExtra("classid", id);
        intent.putExtra("title", title);
        intent.putExtra("tag_download", title);
        intent.putExtra("is_ranking_enable", entity.isRankingEnable());
        intent.putExtra("data", entity);
        activity.startActivity(intent);
    }

    private void openVideoList(Activity activity, HomeBeanData entity) {
        if (activity != null) {
            Intent intent = new Intent(activity, VideoListActivity.class);
            intent.putExtra("cat_id", entity.getId());
            intent.putExtra("host_type", entity.getHost());
            intent.putExtra("title", entity.getTitle());
            activity.startActivity(intent);
        }
    }

    /**
     * Skips the network fetch when the fragment has no activity.
     */
    private void refreshData() {
        if (activity != null) {
            loadHomeData();
        }
    }

    /**
     * Index i of every SubjectConfig array describes the same subject, so each array needs at
     * least subjectNames.length entries. Each run appends, which is why getCategoryProperties
     * calls this only while the list is empty.
     */
    private void populateCategories() {
        for (int i = 0; i < SubjectConfig.subjectNames.length; i++) {
            CategoryProperty property = new CategoryProperty();
            property.setImageResId(SubjectConfig.subjectIconIds[i]);
            property.setTitle(SubjectConfig.subjectNames[i]);
            property.setId(SubjectConfig.subjectCodes[i]);
            property.setMockWithDirection(true);
            property.setSubCat(SubjectConfig.subjectVisible[i]);
            property.setSeeAnswer(SubjectConfig.subjectEnabled[i]);
            property.setHost(SubjectConfig.translatorHosts[i]);
            categoryProperties.add(property);
        }
    }

    private void handleHomeEntity(HomeBeanEntity homeBeanEntity) {
    }

    /**
     * Starts the shimmer before any data exists. It also turns off predictive item animations and
     * binds a HomeAdapter over homeItems with this fragment as the click callback.
     */
    private void initView() {
        startShimmerAnimation();
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean supportsPredictiveItemAnimations() {
                return false;
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        adapter = new HomeAdapter(homeItems, this);
        recyclerView.setAdapter(adapter);
    }

    private void showNoData() {
        // Example: with an empty list, a fetch still running and a connection present, nothing
        // changes and the shimmer keeps running. The empty view appears only after the fetch ends
        // or while offline.
        if (homeItems.size() <= 0 && (fetchCompleted || !ConfigUtil.isConnected(activity))) {
            BaseUtil.showNoData(noDataView, View.VISIBLE);
            stopShimmerAnimation();
        }
    }

    private void startShimmerAnimation() {
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        // Hides the no-data view so the placeholder and the empty state never show together.
        BaseUtil.showNoData(noDataView, View.GONE);
    }

    private void stopShimmerAnimation() {
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
    }

    private void openDefaultTarget(Activity activity, View view, HomeBeanData entity) {
        // Only id 7161 opens its target as article content; every other id passes false.
        if (entity.getId() == 7161) {
            openClassTarget(activity, view, entity, true);
        } else {
            openClassTarget(activity, view, entity, false);
        }
    }

    /**
     * Picks the screen by id. 997 opens a section class screen, the dynamic variant in the NCERT
     * English app. The miscellaneous id opens BooksActivity with a fixed subject name. 3838, 6110
     * and 18915 open SubjectsActivity. Any other id opens a classes screen, dynamic for NCERT
     * English, with tab, ranking and mapping flags from the entry.
     */
    private void openClassTarget(Activity activity, View view, HomeBeanData data, boolean isArticle) {
        if (activity == null) {
            return;
        }
        Intent intent;
        boolean isNewVersion = false;
        final int id = data.getId();
        if (id == 997) {
            if (SupportUtil.isAppNCERTEnglish(activity)) {
                intent = new Intent(activity, SectionClassDynamicActivity.class);
            } else {
                intent = new Intent(activity, SectionClassActivity.class);
            }
            intent.putExtra("cat_id", id);
            intent.putExtra("title", data.getTitle());
            intent.putExtra("tag_download", data.getTitle());
        } else if (id == AppConstant.MISCELLANEOUSID) {
            intent = new Intent(activity, BooksActivity.class);
            intent.putExtra("subjectId", AppConstant.MISCELLANEOUSID);
            intent.putExtra("subjectName", "Miscellaneous");
            intent.putExtra("miscellaneous", true);
            intent.putExtra("isShowRecentDownloaded", false);
            intent.putExtra("tag_download", data.getTitle());
            intent.putExtra("IS_CONTENT_ARTICLE", isArticle);
        } else if (id == 3838 || id == 6110 || id == 18915) {
            intent = new Intent(activity, SubjectsActivity.class);
            intent.putExtra("classid", id);
            intent.putExtra("IS_CONTENT_ARTICLE", isArticle);
            intent.putExtra("title", data.getTitle());
            intent.putExtra("tag_download", data.getTitle());
            // isSubjectAgainOpen is only added for ids in Constants.getSubjects(); otherwise the
            // extra is absent.
            if (Constants.getSubjects().contains(id)) {
                intent.putExtra("isSubjectAgainOpen", true);
            }
        } else {
            if (SupportUtil.isAppNCERTEnglish(activity)) {
                isNewVersion = true;
                intent = new Intent(activity, ClassesDynamicActivity.class);
            } else {
                intent = new Intent(activity, ClassesActivity.class);
            }
            intent.putExtra("langids", id);
            intent.putExtra("type", data.getType());
            intent.putExtra("title", data.getTitle());
            intent.putExtra("host_type", data.getHost());
            intent.putExtra("position", data.getTabPosition());
            intent.putExtra("IS_CONTENT_ARTICLE", isArticle);
            intent.putExtra("tag_download", data.getTitle());
            intent.putExtra("tabs_show", data.isTabsDisplay());
            intent.putExtra("is_ranking_enable", data.isRankingEnable());
            intent.putExtra("is_mapping_category", data.isMappingCategory());
        }
        // The dynamic classes screen opens without the shared-element transition
        if (!isNewVersion) {
            activity.startActivity(intent, ActivityOptions.makeSceneTransitionAnimation(activity, view, activity.getString(R.string.transition_gridcard)).toBundle());
        } else {
            activity.startActivity(intent);
        }
    }

    /**
     * Maps an id to an index into categoryProperties, and unlisted ids give 0. Example: 1001 gives
     * 3, the fourth SubjectConfig entry, and 4951 and 4952 both give 8. No id yields 7.
     */
    private int resolveTypeIndex(int id) {
        int index = 0;
        switch (id) {
            case 4549:
                index = 1;
                break;
            case 4542:
                index = 2;
                break;
            case 1001:
                index = 3;
                break;
            case 4615:
                index = 4;
                break;
            case 4668:
                index = 5;
                break;
            case 4556:
                index = 6;
                break;
            case 4951:
            case 4952:
                index = 8;
                break;
            case 7315:
                index = 9;
                break;
            case 15798:
                index = 10;
                break;
            default:
                break;
        }
        return index;
    }

    /**
     * The preset property is attached only when index is within the cache; otherwise the screen
     * opens without the "data" extra. A valid image URL is written into the cached object itself,
     * so later opens of the same index keep that URL.
     */
    private void openMcqWithProperty(Activity activity, HomeBeanData entity, int index) {
        if (activity != null) {
            Intent intent = new Intent(activity, NcertMcqActivity.class);
            intent.putExtra("cat_id", entity.getId());
            intent.putExtra("title", entity.getTitle());
            intent.putExtra("tag_download", entity.getTitle());
            if (getCategoryProperties().size() > index) {
                MCQCategoryProperty property = getCategoryProperties().get(index);
                if (BaseUtil.isValidUrl(entity.getImageUrl())) {
                    property.setImageUrl(entity.getImageUrl());
                    property.setUseImageResId(false);
                }
                intent.putExtra("data", property);
            }
            activity.startActivity(intent);
        }
    }

    /**
     * Changes the cached property in place, clearing its icon id when the entry has a valid image
     * URL. If index is outside the cache, nothing opens.
     */
    private void openMcqListFromCategory(Activity activity, int index, HomeBeanData entity) {
        if (getCategoryProperties().size() > index) {
            CategoryProperty property = getCategoryProperties().get(index);
            if (BaseUtil.isValidUrl(entity.getImageUrl())) {
                property.setImageUrl(entity.getImageUrl());
                property.setImageResId(0);
                property.setUseImageResId(false);
            }
            SupportUtil.callMcqListActivity(activity, property);
        }
    }

    /**
     * Example: after a successful fetch that left items in the list, all three conditions are
     * false and the call does nothing. Otherwise the flags are reset before the shimmer starts, so
     * a new empty view cannot show until this fetch ends.
     */
    private void loadHomeData() {
        if (firstLoad || homeItems.size() <= 0 || !hasLoadedOnce) {
            firstLoad = false;
            fetchCompleted = false;
            startShimmerAnimation();
            networkUtil.getHomeData(new Response.Callback<Boolean>() {
                @Override
                public void onSuccess(Boolean response) {
                    // Both flags are set before branching. A false response then reaches
                    // showNoData with fetchCompleted true, so an empty list shows the no-data
                    // view.
                    hasLoadedOnce = true;
                    fetchCompleted = true;
                    if (response) {
                        loadHomePageData();
                    } else {
                        showNoData();
                    }
                }

                @Override
                public void onFailure(Exception exception) {
                    // Marking the fetch as done lets showNoData show the empty view and stop the
                    // shimmer while the list is empty.
                    fetchCompleted = true;
                    showNoData();
                }

                @Override
                public void onRetry(NetworkListener.Retry retry) {
                    // A retry is offered only while nothing is listed, and the shimmer follows the
                    // retry's progress start and stop.
                    if (homeItems.size() <= 0) {
                        BaseUtil.showNoDataRetry(noDataView, retry, new Response.Progress() {
                            @Override
                            public void onStartProgressBar() {
                                startShimmerAnimation();
                            }

                            @Override
                            public void onStopProgressBar() {
                                stopShimmerAnimation();
                            }
                        });
                    }
                }
            });
        }
    }

    /**
     * Builds a fresh property for type 7 entries that have no preset index. It uses the entry's
     * image URL instead of an icon and copies its sub-category, answer and host settings.
     */
    private CategoryProperty buildCategoryProperty(HomeBeanData entity) {
        CategoryProperty property = new CategoryProperty();
        property.setImageUrl(entity.getImageUrl());
        property.setImageResId(0);
        property.setUseImageResId(false);
        property.setTitle(entity.getTitle());
        property.setId(entity.getId());
        property.setMockWithDirection(true);
        property.setSubCat(entity.isSubCat());
        property.setSeeAnswer(entity.isSeeAnswer());
        property.setHost(entity.getHost());
        return property;
    }

    /**
     * Returns the live cached list, not a copy, so in-place changes by the open helpers persist
     * across taps.
     */
    public ArrayList<CategoryProperty> getCategoryProperties() {
        if (categoryProperties.size() <= 0) {
            populateCategories();
        }
        return categoryProperties;
    }

    @Override
    public void onItemClicked(View view, HomeBeanData entity) {
        // The click is logged to analytics and to the tracker with the entry's id and title before
        // anything opens.
        AnalyticsTracker.getInstance().onItemClick();
        getTracker().logClick(String.valueOf(entity.getId()), entity.getTitle());
        openItem(activity, view, entity);
    }

    public void openItem(Activity activity, View view, HomeBeanData entity) {
        // The entry is saved through ListMaintainer, with 3 as the second argument, before any
        // screen opens.
        ListMaintainer.saveData(activity, 3, entity, entity.getTitle());
        // Dispatches by type. 1007 opens the video list, 1002 the sub-category screen and 1037 the
        // MCQ screen with type 8. 50 opens chemistry DPP, 39 an MCQ screen with a preset property,
        // and 1005 and 1041 both open new subjects. 7 opens an MCQ list, 1039 goes to
        // McqApplication.openCategory, and the rest go to openDefaultTarget. Example: type 7 with
        // id 4747 uses preset index 7.
        if (entity.getType() == 1007) {
            openVideoList(activity, entity);
        } else if (entity.getType() == 1002) {
            openSubCatActivity(activity, entity);
        } else if (entity.getType() == 1037) {
            openMcqActivity(activity, entity);
        } else if (entity.getType() == 50) {
            openChemistryDpp(activity, entity.getId(), entity.getTitle());
        } else if (entity.getType() == 39) {
            openMcqWithProperty(activity, entity, resolveTypeIndex(entity.getId()));
        } else if (entity.getType() == 1005) {
            openNewSubjects(activity, entity.getId(), entity.getTitle(), entity);
        } else if (entity.getType() == 1041) {
            openNewSubjects(activity, entity.getId(), entity.getTitle(), entity);
        } else if (entity.getType() == 7) {
            if (entity.getId() == 4742) {
                openMcqListFromCategory(activity, 3, entity);
            } else if (entity.getId() == 4747) {
                openMcqListFromCategory(activity, 7, entity);
            } else {
                SupportUtil.callMcqListActivity(activity, buildCategoryProperty(entity));
            }
        } else if (entity.getType() == 1039) {
            McqApplication.getInstance().openCategory(entity.getId(), McqApplication.HOME_SOURCE);
        } else {
            openDefaultTarget(activity, view, entity);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needed for onOptionsItemSelected to receive menu taps.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The views are looked up only when an activity is attached.
        activity = getActivity();
        View view = inflater.inflate(R.layout.current_affairs_list_fragment, container, false);
        networkUtil = new NetworkUtil(activity);
        if (activity != null) {
            shimmerLayout = view.findViewById(R.id.shimmer_view_container);
            noDataView = view.findViewById(R.id.noDataView);
            recyclerView = view.findViewById(R.id.recycler_view);
            cardSlider = new CardSlider(view);
        }
        // initView must come before the loads because it creates the adapter and starts the
        // shimmer they use. loadHomePageData runs at once, and refreshData's network fetch may
        // start a second page-data task when it succeeds.
        initView();
        getCategoryProperties();
        loadHomePageData();
        refreshData();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up button goes back through the activity, the notification item opens
        // NotificationActivity, and anything else is left to the superclass.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            if (activity != null) {
                activity.onBackPressed();
            }
            return true;
        } else if (id == R.id.action_notification) {
            startActivity(new Intent(activity, NotificationActivity.class));
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}

/*
 * Lets a teacher publish a class picture post: the picked images arrive in the intent and show in
 * a four-column grid, with a row of toggleable tags and a text field. selectedPics is the model
 * shared by the grid, the picture browser and the upload. An entry with an empty title is an
 * add-more placeholder, kept last while the count is below CommonData.MAX_POST_PICS. Publishing is
 * a chain of callbacks. sendPost fetches an upload token. uploadPics then compresses and uploads
 * each distinct path to Qiniu. Finally, sendJsonMsgToServer sends the resulting URLs with the text
 * and chosen tags.
 */
package com.melrenex.teacher.activity;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.MediaBean;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultSubscriber;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageMultipleResultEvent;

import com.bumptech.glide.Glide;
import com.melrenex.teacher.MainApplication;
import com.melrenex.teacher.R;
import com.melrenex.teacher.listener.DlgActionListener;
import com.melrenex.teacher.listener.JFPopDismissListener;
import com.melrenex.teacher.pojo.GetJFRsp;
import com.melrenex.teacher.pojo.RspData;
import com.melrenex.teacher.pojo.SendClassPicsPojo;
import com.melrenex.teacher.qiniu.ImageCompressUtils;
import com.melrenex.teacher.qiniu.QiniuUtils;
import com.melrenex.teacher.retrofit.RetrofitConfig;
import com.melrenex.teacher.utils.CommonData;
import com.melrenex.teacher.utils.CommonDlgUtil;
import com.melrenex.teacher.utils.CommonUtil;
import com.melrenex.teacher.utils.EnlargeClickAreaUtils;
import com.melrenex.teacher.utils.Events;
import com.melrenex.teacher.utils.IntentActivityUtil;
import com.melrenex.teacher.utils.StringUtil;
import com.melrenex.teacher.utils.UMengEventAnalyticsUtils;
import com.melrenex.teacher.widget.FlowLayout;
import com.zhy.adapter.recyclerview.CommonAdapter;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

import retrofit.Call;
import retrofit.Response;
import retrofit.Retrofit;

/**
 * Acts as the listener for its own cancel-confirm dialog (DlgActionListener) and for the
 * JFPopDismissListener callback, which ends the screen.
 */
public class PostTimelineActivity extends JFBaseActivity implements DlgActionListener, JFPopDismissListener
{
    @BindView(R.id.layout_container)
    LinearLayout layoutContainer;

    @BindView(R.id.recycle_selected_pics)
    RecyclerView recycleSelectedPics;

    @BindView(R.id.layout_tags)
    FlowLayout layoutTags;

    /**
     * Tag strings in the same order as the child views of layoutTags; sendJsonMsgToServer relies
     * on that order to turn an activated child index into its tag.
     */
    private String[] tagsArray;

    @Override
    protected ViewGroup getParentViewContainer()
    {
        return layoutContainer;
    }

    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    @BindView(R.id.tv_post)
    TextView tvPost;

    @BindView(R.id.et_post_content)
    EditText etPostContent;

    /**
     * Real pictures have a non-empty title and the placeholder has an empty one; initViews
     * replaces this initial list with the one from the intent.
     */
    private ArrayList<MediaBean> selectedPics = new ArrayList<MediaBean>();

    @Override
    public int getLayoutId()
    {
        return R.layout.activity_post_pics;
    }

    @Override
    public void initViews()
    {
        // Pans the window instead of resizing it when the soft keyboard opens, so the layout keeps
        // its size while typing.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // The caller must pass a non-empty list, because detectShowAddMoreBtn reads the last
        // element straight away.
        selectedPics = getIntent().getParcelableArrayListExtra(IntentActivityUtil.OBJECT_PARAME_ARRAY);
        recycleSelectedPics.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));

        showTags();

        showSelectedPics();

        // Lets the text field scroll its own content while it sits inside a scrolling parent.
        etPostContent.setOnTouchListener(new View.OnTouchListener()
        {
            @Override
            public boolean onTouch(View v, MotionEvent event)
            {
                if (event.getAction() == MotionEvent.ACTION_DOWN)
                {
                    // keep the scrolling parent from taking the touch while the text field is pressed
                    v.getParent().requestDisallowInterceptTouchEvent(true);
                }
                else if (event.getAction() == MotionEvent.ACTION_UP)
                {
                    // Hand touch handling back to the parent once the finger lifts, so page
                    // scrolling works again.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }
                else if (event.getAction() == MotionEvent.ACTION_CANCEL)
                {
                    // A cancelled gesture must release the parent too, or the parent would stay
                    // blocked from intercepting.
                    v.getParent().requestDisallowInterceptTouchEvent(false);
                }

                // Returning false leaves the EditText's normal handling (focus, cursor, text
                // scrolling) in place.
                return false;
            }
        });
    }

    @Override
    public int getShowJF()
    {
        return 10;
    }

    @Override
    public void onBackPressed()
    {
        // Back opens the confirm dialog instead of closing; while isShowDlg is true the press is
        // ignored.
        if(!isShowDlg)
        {
            showCancelPostDlg();
        }
    }

    private void showCancelPostDlg()
    {
        // Passing this as listener means confirm runs confirmBtnClick, which finishes, and cancel
        // runs cancelBtnClick, which only resets isShowDlg.
        CommonDlgUtil.showMsgConfirmDlg(this, getString(R.string.str_post_pics_cancel), false, this);
    }

    private void showTags()
    {
        tagsArray = getResources().getStringArray(R.array.arrays_post_tags);
        LayoutInflater inflater = LayoutInflater.from(this);
        // Views are added in array order, so child index i of layoutTags matches tagsArray[i].
        for(String tag : tagsArray)
        {
            final TextView tagView = (TextView) inflater.inflate(R.layout.view_send_post_tag, layoutTags, false);
            // The label is the tag formatted through R.string.str_pics_tag; the unformatted tag is
            // what gets sent.
            tagView.setText(StringUtil.CpStrStrPara(R.string.str_pics_tag, tag));
            tagView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    // The activated state is the only record of selection; sendJsonMsgToServer
                    // reads it back from the views.
                    tagView.setActivated(!tagView.isActivated());
                }
            });
            layoutTags.addView(tagView);
        }
    }

    private CommonAdapter<MediaBean> mAdapter;

    /**
     * Makes sure the placeholder is present, then builds the adapter over selectedPics on the
     * first call and only calls notifyDataSetChanged after that.
     */
    private void showSelectedPics()
    {
        detectShowAddMoreBtn();

        if(mAdapter == null)
        {
            mAdapter = new CommonAdapter<MediaBean>(this, R.layout.view_post_pic_preview, selectedPics)
            {
                @Override
                public void convert(ViewHolder holder, final MediaBean classItem, final int position)
                {
                    String title = classItem.getTitle();
                    // An empty title marks the placeholder: no delete icon, the add-picture
                    // background, and a click that opens the gallery.
                    if(TextUtils.isEmpty(title))
                    {
                        holder.getView(R.id.iv_del).setVisibility(View.GONE);
                        ((ImageView)holder.getView(R.id.iv_photo)).setImageDrawable(null);
                        holder.getView(R.id.iv_photo).setBackgroundResource(R.drawable.icon_add_pic);
                        holder.getView(R.id.layout_container).setOnClickListener(addMoreListener);
                    }
                    else
                    {
                        holder.getView(R.id.iv_del).setVisibility(View.VISIBLE);
                        // Widens the touch area of the small delete icon.
                        EnlargeClickAreaUtils.enlargeClickArea(holder.getView(R.id.iv_del), false, true, true, false);
                        holder.getView(R.id.iv_del).setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                // Re-running showSelectedPics brings back the placeholder if the
                                // list was full. For example, with a limit of 9 and nine pictures,
                                // removing one leaves eight plus a placeholder.
                                selectedPics.remove(classItem);
                                showSelectedPics();
                            }
                        });

                        holder.getView(R.id.layout_container).setOnClickListener(new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View view)
                            {
                                // Rebuilt on every tap from the current selection. position
                                // matches an index in this list because the placeholder only ever
                                // sits at the end.
                                mBrowserPhotoPath.clear();
                                for (MediaBean item : selectedPics)
                                {
                                    if(!TextUtils.isEmpty(item.getTitle()))
                                        mBrowserPhotoPath.add(item.getOriginalPath());
                                }
                                IntentActivityUtil.toActivityStringArrayIntParam(PostTimelineActivity.this, BrowserClassTimelinePicsActivity.class, mBrowserPhotoPath, position);
                            }
                        });

                        // Loads the local file through a file URI; thumbnail(0.1f) shows a
                        // tenth-size version first while the full image loads.
                        Uri uri = Uri.fromFile(new File(classItem.getOriginalPath()));
                        Glide.with(mContext)
                                .load(uri)
                                .centerCrop()
                                .thumbnail(0.1f)
                                .into((ImageView) holder.getView(R.id.iv_photo));
                    }
                }
            };
            recycleSelectedPics.setAdapter(mAdapter);
        }
        else
        {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Appends a placeholder only when the last entry is a real picture and the list is below the
     * limit. That keeps one placeholder at most and none when the selection is full.
     */
    private void detectShowAddMoreBtn()
    {
        if(!TextUtils.isEmpty(selectedPics.get(selectedPics.size() - 1).getTitle()))
        {
            if(selectedPics.size() < CommonData.MAX_POST_PICS)
            {
                MediaBean addMoreBean = new MediaBean();
                addMoreBean.setTitle("");
                selectedPics.add(addMoreBean);
            }
        }
    }

    private View.OnClickListener addMoreListener = new View.OnClickListener()
    {
        @Override
        public void onClick(View view)
        {
            // The gallery limit is the room left; the +1 adds back the placeholder counted in
            // size(). With a limit of 9 and five pictures plus the placeholder, that is 9 - 6 + 1
            // = 4.
            RxGalleryFinal.with(PostTimelineActivity.this)
                    .image()
                    .multiple()
                    .maxSize(CommonData.MAX_POST_PICS - selectedPics.size() + 1)
                    .imageLoader(ImageLoaderType.GLIDE)
                    .subscribe(new RxBusResultSubscriber<ImageMultipleResultEvent>() {
                        @Override
                        protected void onEvent(ImageMultipleResultEvent imageMultipleResultEvent) throws Exception {
                            // An empty result, for example when nothing was picked, leaves the
                            // list as it was.
                            if(imageMultipleResultEvent.getResult().size() != 0)
                            {
                                // The trailing placeholder is dropped before appending, and
                                // showSelectedPics re-adds one at the new end if room remains.
                                selectedPics.remove(selectedPics.size() - 1);
                                selectedPics.addAll(imageMultipleResultEvent.getResult());
                                showSelectedPics();
                            }
                        }
                    })
                    .openGallery();
        }
    };

    @OnClick({R.id.tv_cancel, R.id.tv_post}) public void onClick(View view)
    {
        switch (view.getId())
        {
            case R.id.tv_cancel:
                showCancelPostDlg();
                break;

            case R.id.tv_post:
                sendPost();
                break;
        }
    }

    private void sendPost()
    {
        // A size of 1 is taken to mean only the placeholder is left, so there is nothing to
        // upload.
        if(selectedPics.size() == 1)
        {
            CommonUtil.showToast(R.string.str_error_no_upload_pics);
            return;
        }

        // The progress indicator stays on through the token, compress, upload and post steps; each
        // failure callback in the chain turns it off.
        setProgressVisibility(true);
        // First step: an upload token is requested with the user's session token.
        Call<RspData<String>> tokenCall = RetrofitConfig.createService().getUploadToken(CommonData.mUserInfo.token);
        tokenCall.enqueue(new retrofit.Callback<RspData<String>>()
        {
            @Override
            public void onResponse(Response<RspData<String>> response, Retrofit retrofit)
            {
                // A non-2xx HTTP status has no body, which counts as no token.
                checkUploadToken(response.body() == null ? null : response.body().data);
            }

            @Override
            public void onFailure(Throwable t)
            {
                setProgressVisibility(false);
                CommonUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Upload token from the latest token request, handed to every QiniuUtils.queue call in
     * uploadPics.
     */
    public String strUpToken;

    private void checkUploadToken(String token)
    {
        strUpToken = token;

        // A null or empty token stops the chain with a network error toast.
        if(TextUtils.isEmpty(strUpToken))
        {
            setProgressVisibility(false);
            CommonUtil.showToast(R.string.str_error_network);
        }
        else
            uploadPics();
    }

    /**
     * Final picture URLs in selection order, built only once every upload has reported a key.
     */
    public ArrayList<String> mUploadUrls;
    /**
     * Original paths passed to the browser screen, rebuilt on each tap.
     */
    public ArrayList<String> mBrowserPhotoPath = new ArrayList<String>();
    /**
     * Every real picture path in selection order, duplicates kept, so each selected entry gets a
     * URL.
     */
    public ArrayList<String> mUploadFilePaths = new ArrayList<String>();
    /**
     * The same paths with duplicates removed; each one is compressed and uploaded once.
     */
    private ArrayList<String> mDeleteDupUploadPath = new ArrayList<String>();
    public static String bucketName;

    private void uploadPics()
    {
        // Cleared so that a retry after a failed attempt does not carry over old paths.
        mUploadFilePaths.clear();
        mDeleteDupUploadPath.clear();

        // For a selection A, B, A, mUploadFilePaths becomes [A, B, A] and mDeleteDupUploadPath [A,
        // B], so two uploads serve three URLs.
        for(MediaBean imgItem : selectedPics)
        {
            if(!TextUtils.isEmpty(imgItem.getTitle()))
            {
                mUploadFilePaths.add(imgItem.getOriginalPath());
                if(mDeleteDupUploadPath.contains(imgItem.getOriginalPath()))
                    continue;
                mDeleteDupUploadPath.add(imgItem.getOriginalPath());
            }
        }

        mUploadUrls = new ArrayList<String>();

        // Source path to compressed file, and compressed file to upload key; both are local to
        // this run and shared by the callbacks below.
        final HashMap<String, File> compressedFiles = new HashMap<String, File>();
        final HashMap<File, String> uploadedKeys = new HashMap<File, String>();

        for(final String imgPath : mDeleteDupUploadPath)
        {
            // Each distinct path is compressed separately, and the callbacks count completions
            // instead of relying on their order.
            ImageCompressUtils.from(this).load(imgPath).execute(new ImageCompressUtils.OnCompressListener()
            {
                @Override public void onSuccess(File file)
                {
                    compressedFiles.put(imgPath, file);
                    // Uploads start only after every distinct path has a compressed file, so later
                    // size checks compare against a complete map.
                    if(compressedFiles.size() == mDeleteDupUploadPath.size())
                    {
                        for(File resFile : compressedFiles.values())
                        {
                            QiniuUtils.from(PostTimelineActivity.this).queue(resFile, new QiniuUtils.UploadListener()
                            {
                                                         @Override
                                                         public void onSuccess(File compressedFile, String key)
                                                         {
                                                             uploadedKeys.put(compressedFile, key);

                                                             // Once every file has a key, the URLs are built by
                                                             // walking mUploadFilePaths (path to compressed file
                                                             // to key to URL), keeping selection order and
                                                             // duplicates.
                                                             if(uploadedKeys.size() == compressedFiles.size())
                                                             {
                                                                 for(String imgPath : mUploadFilePaths)
                                                                 {
                                                                     File temp = compressedFiles.get(imgPath);
                                                                     mUploadUrls.add(CommonUtil.getUploadQiniuUrl(
                                                                             uploadedKeys.get(temp)));
                                                                 }

                                                                 // Last step: the JSON post, sent only after the
                                                                 // final upload completes.
                                                                 sendJsonMsgToServer();
                                                             }
                                                         }

                                                         @Override
                                                         public void onError(int code)
                                                         {
                                                             // An upload failure ends the chain with a single
                                                             // toast.
                                                             setProgressVisibility(false);
                                                             CommonUtil.showToast(R.string.str_post_class_pics_fail);
                                                         }
                                                     }, PostTimelineActivity.this.strUpToken);
                        }
                    }
                }

                @Override public void onError(Throwable e)
                {
                    // A compression failure ends the chain in the same way as an upload failure.
                    setProgressVisibility(false);
                    CommonUtil.showToast(R.string.str_post_class_pics_fail);
                }
            });
        }
    }

    @Override
    public void onJFPopDismiss()
    {
        // Closes the screen when the listener reports the dismissal.
        finish();
    }

    private void sendJsonMsgToServer()
    {
        SendClassPicsPojo postItem = new SendClassPicsPojo();
        postItem.setClassid(CommonData.mCurClass.class_id);
        postItem.setTeacherid(CommonData.mUserInfo.id);
        postItem.setDesc(CommonUtil.getEditTextStr(etPostContent));
        postItem.setPics(mUploadUrls);
        // Stays null when no tag is activated, so setTags receives null rather than an empty list.
        ArrayList<String> postTags = null;
        int tagSize = layoutTags.getChildCount();
        for(int i = 0; i < tagSize; i++)
        {
            if (layoutTags.getChildAt(i).isActivated())
            {
                if(postTags == null)
                {
                    postTags = new ArrayList<String>();
                }
                // Index i maps to tagsArray[i] because showTags added the views in array order.
                postTags.add(tagsArray[i]);
            }
        }
        postItem.setTags(postTags);

        // The server takes the session token plus the whole payload serialized into a single
        // "json" field.
        HashMap<String, Object> params = new HashMap<>();
        params.put("token", CommonData.mUserInfo.token);
        params.put("json", MainApplication.getGson().toJson(postItem));

        Call<RspData<GetJFRsp>> postPicsCall = RetrofitConfig.createService().postClassPics(params);
        postPicsCall.enqueue(new retrofit.Callback<RspData<GetJFRsp>>()
        {
            @Override
            public void onResponse(Response<RspData<GetJFRsp>> response, Retrofit retrofit)
            {
                RspData<GetJFRsp> rsp = response.body();
                // When the body is null, the HTTP status message is shown instead of rsp.msg.
                if(CommonUtil.checkRspResult(rsp))
                {
                    CommonUtil.showToast(rsp.msg);

                    // 通知图片微博刷新
                    EventBus.getDefault().post(new Events.PostPicsEvents());

                    // 上传activity
                    UMengEventAnalyticsUtils.SendTimelineEvent(PostTimelineActivity.this);

                    // A positive getjf hands off to jfHandler from the base activity instead of
                    // finishing here; otherwise the screen closes at once.
                    if(rsp.data.getjf > 0)
                        jfHandler.sendEmptyMessage(0);
                    else
                        finish();
                }
                else
                    CommonUtil.showToast(rsp == null ? response.message() : rsp.msg);

                // Runs on both the success and failure branches of the response.
                setProgressVisibility(false);
            }

            @Override
            public void onFailure(Throwable t)
            {
                setProgressVisibility(false);
                CommonUtil.showToast(t.getMessage());
            }
        });
    }

    /**
     * Guards onBackPressed; both dialog callbacks set it back to false.
     */
    private boolean isShowDlg = false;

    @Override
    public void confirmBtnClick()
    {
        isShowDlg = false;
        finish();
    }

    @Override
    public void cancelBtnClick()
    {
        isShowDlg = false;
    }
}

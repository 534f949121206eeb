/*
 * Shows a three-column grid of picture paths read from the media store on a background thread,
 * with an optional camera tile at position 0 that shifts every picture index by one. In single
 * mode a tap returns that path at once; in multiple mode taps toggle entries in the selected list
 * up to maxNum and the confirm button returns the list. A photo taken with the camera is written
 * to a file in the app's pictures directory through a FileProvider URI, and that file's path
 * survives recreation through the saved state. Every exit with pictures goes through returnResult,
 * which sets both result extras and finishes.
 */
package com.prironor.photopicker;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.prironor.photopicker.utils.ScreenUtils;
import com.renrevik.app.esports.R;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Lists the pictures on the device, newest first, and returns the ones picked.
 * <p>
 * Extras in: "is_show_camera" puts a camera tile first; "is_show_select" shows the check marks
 * and the confirm button, so several pictures can be picked; "max_num" caps the count (with 1 a
 * tap on a picture returns it at once); "select_mode" is the picking mode, of which only 0 (pick
 * from the pictures) exists; "ding_color" is a colour resource for the top bar.
 * <p>
 * Result: RESULT_OK with the paths as an ArrayList&lt;String&gt; under "picker_result", and the
 * first path under "myHead", which the avatar and background screens read.
 */
public class PhotoPickerActivity extends Activity {

    public static final String EXTRA_SHOW_CAMERA = "is_show_camera";
    public static final String EXTRA_SHOW_SELECT = "is_show_select";
    public static final String EXTRA_SELECT_MODE = "select_mode";
    public static final String EXTRA_MAX_NUM = "max_num";
    public static final String EXTRA_TITLE_COLOR = "ding_color";
    /**
     * Both result keys are filled on every RESULT_OK, so a caller can read either one.
     */
    public static final String KEY_RESULT = "picker_result";
    public static final String KEY_SINGLE_RESULT = "myHead";

    /**
     * The only picking mode; any other select_mode value turns multiple picking off, because
     * isMultiple requires this one.
     */
    public static final int MODE_PICK = 0;

    private static final int REQUEST_CAMERA = 0x2001;

    private boolean showCamera;
    private boolean showSelect;
    private int selectMode;
    private int maxNum;

    /**
     * Paths in the order the query returned them, newest first; replaced as a whole when a load
     * finishes.
     */
    private final List<String> photos = new ArrayList<>();
    /**
     * An ArrayList because returnResult puts it into the intent with putStringArrayListExtra; its
     * order is the order of the taps.
     */
    private final ArrayList<String> selected = new ArrayList<>();
    private PhotoAdapter adapter;
    private TextView confirmView;
    private TextView emptyView;
    /**
     * Target file of the pending camera capture; kept in the saved state because the activity can
     * be recreated while the camera app is in front.
     */
    private File cameraFile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker);
        // Restored first so that onActivityResult, which runs after a recreation, still finds the
        // capture file.
        if (savedInstanceState != null && savedInstanceState.getString("camera_file") != null) {
            cameraFile = new File(savedInstanceState.getString("camera_file"));
        }

        Intent intent = getIntent();
        showCamera = intent.getBooleanExtra(EXTRA_SHOW_CAMERA, false);
        showSelect = intent.getBooleanExtra(EXTRA_SHOW_SELECT, false);
        selectMode = intent.getIntExtra(EXTRA_SELECT_MODE, MODE_PICK);
        // A missing extra or any value below 1 becomes 1, which turns multiple picking off.
        maxNum = Math.max(1, intent.getIntExtra(EXTRA_MAX_NUM, 1));
        int titleColor = intent.getIntExtra(EXTRA_TITLE_COLOR, 0);

        View topBar = findViewById(R.id.src_pic_top);
        // 0 means no colour was passed; an id that is not a colour makes getColor throw, which the
        // catch below absorbs.
        if (titleColor != 0) {
            try {
                topBar.setBackgroundColor(ContextCompat.getColor(this, titleColor));
            } catch (Exception e) {
                // Not a colour resource: the bar keeps its own colour.
            }
        }
        ((TextView) findViewById(R.id.base_title)).setText("选择图片");
        findViewById(R.id.tv_head_left).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow leaves with RESULT_CANCELED and no data.
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        confirmView = (TextView) findViewById(R.id.tv_head_right);
        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (selected.isEmpty()) {
                    Toast.makeText(PhotoPickerActivity.this, "请选择图片", Toast.LENGTH_SHORT).show();
                    return;
                }
                returnResult(selected);
            }
        });
        // Only multiple mode needs a confirm step; in single mode a tap returns at once.
        confirmView.setVisibility(isMultiple() ? View.VISIBLE : View.GONE);
        emptyView = (TextView) findViewById(R.id.tv_photo_empty);

        GridView gridView = (GridView) findViewById(R.id.photo_gridview);
        adapter = new PhotoAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // With the camera tile shown, position 0 is the camera and pictures start at 1,
                // which getItem compensates for.
                if (showCamera && position == 0) {
                    openCamera();
                    return;
                }
                onPhotoClick(adapter.getItem(position));
            }
        });
        // Sets the button text before the grid has any data.
        updateConfirm();
        loadPhotos();
    }

    /** Several pictures can be picked only with the check marks shown and a cap above one. */
    private boolean isMultiple() {
        // For example, max_num 9 with is_show_select false still returns on the first tap.
        return selectMode == MODE_PICK && showSelect && maxNum > 1;
    }

    private void onPhotoClick(String path) {
        if (!isMultiple()) {
            ArrayList<String> one = new ArrayList<>();
            one.add(path);
            returnResult(one);
            return;
        }
        // Tapping a selected picture again unselects it even at the cap; only adding is refused.
        // With maxNum 3 and three selected, a tap on a fourth picture shows the toast and changes
        // nothing.
        if (selected.contains(path)) {
            selected.remove(path);
        } else if (selected.size() >= maxNum) {
            Toast.makeText(this, "最多只能选择" + maxNum + "张图片", Toast.LENGTH_SHORT).show();
            return;
        } else {
            selected.add(path);
        }
        updateConfirm();
        // Redraws the grid so the check marks and masks follow the new selection.
        adapter.notifyDataSetChanged();
    }

    private void updateConfirm() {
        confirmView.setText(selected.isEmpty() ? "完成" : "完成(" + selected.size() + "/" + maxNum + ")");
    }

    /**
     * paths must hold at least one entry, since get(0) throws on an empty list; the confirm button
     * checks for empty, and the other callers add a path first.
     */
    private void returnResult(ArrayList<String> paths) {
        Intent data = new Intent();
        data.putStringArrayListExtra(KEY_RESULT, paths);
        data.putExtra(KEY_SINGLE_RESULT, paths.get(0));
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * Reads the image table of the media store off the main thread and shows the existing files
     * newest first.
     */
    private void loadPhotos() {
        // Created on the main thread so the result is posted back to it; photos and the adapter
        // are only touched there.
        final Handler handler = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<String> found = queryPhotos();
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The query can outlast the screen; once it is finishing, the result is
                        // dropped instead of touching its views.
                        if (isFinishing()) return;
                        photos.clear();
                        photos.addAll(found);
                        adapter.notifyDataSetChanged();
                        // The empty text stays hidden when the camera tile is shown, because the
                        // grid then always has at least that tile.
                        emptyView.setVisibility(photos.isEmpty() && !showCamera ? View.VISIBLE : View.GONE);
                    }
                });
            }
        }).start();
    }

    /**
     * Runs on the worker thread. Asks only for the path column of JPEG, PNG and WebP entries,
     * sorted by DATE_ADDED descending, and keeps the rows whose path is an existing regular file;
     * on an exception it returns what was gathered so far.
     */
    private List<String> queryPhotos() {
        List<String> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.Images.Media.DATA},
                    MediaStore.Images.Media.MIME_TYPE + "=? or " + MediaStore.Images.Media.MIME_TYPE + "=? or "
                            + MediaStore.Images.Media.MIME_TYPE + "=?",
                    new String[]{"image/jpeg", "image/png", "image/webp"},
                    MediaStore.Images.Media.DATE_ADDED + " DESC");
            // A null cursor yields an empty list.
            if (cursor == null) return result;
            int column = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
            while (cursor.moveToNext()) {
                String path = cursor.getString(column);
                if (path != null && new File(path).isFile()) {
                    result.add(path);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return result;
    }

    /**
     * getExternalFilesDir returns null when shared storage is unavailable, so internal files are
     * the fallback; the timestamped name gives each capture its own file.
     */
    private void openCamera() {
        File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (dir == null) dir = getFilesDir();
        cameraFile = new File(dir, "picker_" + System.currentTimeMillis() + ".jpg");
        // The authority must match a FileProvider declared as the package name plus
        // ".fileprovider" whose paths cover this directory; otherwise getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", cameraFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // Lets the camera app write the picture through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        try {
            startActivityForResult(intent, REQUEST_CAMERA);
        } catch (Exception e) {
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (cameraFile != null) outState.putString("camera_file", cameraFile.getAbsolutePath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The capture file must exist as well as the result being OK; a cancelled capture does
        // nothing and leaves the picker open.
        if (requestCode == REQUEST_CAMERA && resultCode == RESULT_OK
                && cameraFile != null && cameraFile.isFile()) {
            // The new photo is added after the existing selection. When the selection is full the
            // last pick is dropped to make room: with maxNum 3 and [a, b, c] selected the result
            // is [a, b, photo].
            ArrayList<String> taken = new ArrayList<>(selected);
            if (taken.size() >= maxNum) taken.remove(taken.size() - 1);
            taken.add(cameraFile.getAbsolutePath());
            returnResult(taken);
        }
    }

    private class PhotoAdapter extends BaseAdapter {
        /**
         * Each tile is a square a third of the screen width, computed once when the adapter is
         * created.
         */
        private final int itemSize = ScreenUtils.getScreenWidth(PhotoPickerActivity.this) / 3;

        @Override
        public int getCount() {
            // One extra entry for the camera tile.
            return photos.size() + (showCamera ? 1 : 0);
        }

        @Override
        public String getItem(int position) {
            // Shifts past the camera tile; must not be called for position 0 while the tile is
            // shown.
            return photos.get(showCamera ? position - 1 : position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public int getViewTypeCount() {
            // Two layouts, camera tile and picture, so a recycled view is only handed back for its
            // own kind.
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            return showCamera && position == 0 ? 0 : 1;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            if (getItemViewType(position) == 0) {
                if (convertView == null) {
                    // The camera tile has no per-position content, so a recycled one is returned
                    // as is.
                    convertView = getLayoutInflater().inflate(R.layout.item_camera_layout, parent, false);
                    convertView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
                }
                return convertView;
            }
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_photo_layout, parent, false);
                convertView.setLayoutParams(new ViewGroup.LayoutParams(itemSize, itemSize));
            }
            // Image, check state and mask are all set on every call, so nothing carries over from
            // the position a recycled tile showed before.
            String path = getItem(position);
            ImageView photo = (ImageView) convertView.findViewById(R.id.imageview_photo);
            ImageView check = (ImageView) convertView.findViewById(R.id.checkmark);
            View mask = convertView.findViewById(R.id.mask);
            Glide.with(PhotoPickerActivity.this).load(new File(path)).into(photo);
            boolean picked = selected.contains(path);
            // Check marks only appear in multiple mode; the mask marks the picked pictures.
            check.setVisibility(isMultiple() ? View.VISIBLE : View.GONE);
            check.setSelected(picked);
            mask.setVisibility(picked ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}

/*
 * Shows the signed-in user's profile and lets them rename, change the avatar, open the password
 * flow or log out. Clicks go through onViewClicked to helper activities that are started for a
 * result. onActivityResult routes their replies by request code: 3000 for RenameActivity, 3002 for
 * TakeImgActivity, then TAKE_PHOTO or SELECT_PHOTO for the camera or picker that choice starts.
 * Both avatar paths end by decoding a bitmap, saving it under the user's email through BitmapUtils
 * and showing a rounded copy. Permissions are asked for first where needed, and
 * onRequestPermissionsResult resumes the album or camera step once granted.
 */
package com.galletia.wifidlights.other;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.galletia.wifidlights.BaseActivity;
import com.galletia.wifidlights.ForgetTwoActivity;
import com.galletia.wifidlights.LoginActivity;
import com.galletia.wifidlights.R;
import com.galletia.wifidlights.util.ActivityManager;
import com.galletia.wifidlights.util.BitmapUtils;
import com.tuya.smart.android.user.api.ILogoutCallback;
import com.tuya.smart.android.user.api.IReNickNameCallback;
import com.tuya.smart.home.sdk.TuyaHomeSdk;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;

public class ProfileActivity extends BaseActivity {
    @BindView(R.id.backIM)
    ImageView backIM;
    @BindView(R.id.titleTV)
    TextView titleTV;
    @BindView(R.id.profileHeadIm)
    ImageView profileHeadIm;
    @BindView(R.id.profileNameET)
    TextView profileNameET;
    @BindView(R.id.profileEmailET)
    TextView profileEmailET;
    @BindView(R.id.changePasR)
    RelativeLayout changePasR;
    @BindView(R.id.logOutTv)
    TextView logOutTv;
    /**
     * Set by takePhoto before the camera starts. It is read back when the TAKE_PHOTO result
     * arrives, so it must be set before useCamera runs.
     */
    private Uri imageUri;
    /**
     * TAKE_PHOTO and SELECT_PHOTO are request codes for the camera and picker. CAMERA_OK is a
     * permission request code, while the storage permission uses the literal 1, so the two
     * permission replies stay apart in onRequestPermissionsResult.
     */
    public static final  int TAKE_PHOTO=1;
    public static final  int SELECT_PHOTO=2;
    public static final  int CAMERA_OK=3;


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile);
        ButterKnife.bind(this);
        profileNameET.setText(TuyaHomeSdk.getUserInstance().getUser().getNickName());
        profileEmailET.setText(TuyaHomeSdk.getUserInstance().getUser().getEmail());

        // The bundled small_head image only supplies a size: its pixel width becomes both the
        // width and the height of the avatar view, so the avatar is square whatever picture is set
        // later.
        Bitmap bitmap =BitmapFactory.decodeResource(getResources(),R.mipmap.small_head);
        int width= bitmap.getWidth();


        RelativeLayout.LayoutParams layoutParams=(RelativeLayout.LayoutParams) profileHeadIm.getLayoutParams();
        layoutParams.width=width;
        layoutParams.height=width;
        profileHeadIm.setLayoutParams(layoutParams);

        // A picture saved earlier under the user's email, by either avatar path below, is reloaded
        // here; when none exists the layout's default image stays.
        Bitmap bt= BitmapUtils.getLocalBitMap(TuyaHomeSdk.getUserInstance().getUser().getEmail());
        if(bt!=null){
            Bitmap bitmap1=BitmapUtils.getRoundBitmap(bt);
            profileHeadIm.setImageBitmap(bitmap1);
        }


    }

    @OnClick({R.id.backIM, R.id.profileHeadIm, R.id.profileNameET, R.id.changePasR, R.id.logOutTv})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.backIM:
                onBackPressed();
                break;
            case R.id.profileHeadIm:
                // TakeImgActivity answers with result 5000 or 5001, handled under request 3002 in
                // onActivityResult.
                intent=new Intent(context,TakeImgActivity.class);
                startActivityForResult(intent,3002);
                break;
            case R.id.profileNameET:
                // RenameActivity replies with result 3002 and a "name" extra, handled under
                // request 3000.
                intent=new Intent(context,RenameActivity.class);
                startActivityForResult(intent,3000);
                break;
            case R.id.changePasR:

                // Registering in the shared list lets code that walks ActivityManager.activities,
                // such as logOut, finish this screen; onDestroy removes it again. The password
                // screen is started without a result.
                ActivityManager.activities.add(this);
                intent=new Intent(context, ForgetTwoActivity.class);
                startActivity(intent);
                break;

            case R.id.logOutTv:
                logOut();
                break;
        }
    }

    private void logOut() {
        TuyaHomeSdk.getUserInstance().logout(new ILogoutCallback() {
            @Override
            public void onSuccess() {
                TuyaHomeSdk.onDestroy();
                for(Activity activity:ActivityManager.activities){
                    activity.finish();
                }
                ActivityManager.activities.clear();
                Intent intent=new Intent(context, LoginActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                startActivity(intent);
                finish();
            }

            @Override
            public void onError(String code, String error) {
                // failed to logout
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Bitmap bm;
        // The rename dialog returns 3002 only from its OK button; cancelling yields
        // RESULT_CANCELED and skips this. The new nickname goes to the server first, and the label
        // changes only in the success callback, so a failed rename leaves the old name shown.
        if (requestCode == 3000 && resultCode == 3002 ){
            String name=data.getStringExtra("name");
            TuyaHomeSdk.getUserInstance().reRickName(name, new IReNickNameCallback() {
                @Override
                public void onSuccess() {
                    // success
                    profileNameET.setText(name);
                }

                @Override
                public void onError(String code, String error) {
                    // error
                }
            });
        }


        // The chooser's reply picks the source: 5000 starts the camera and 5001 the album.
        // Cancelling the chooser returns neither code, so nothing happens.
        if(requestCode==3002){
            if(resultCode==5000)
                takePhoto();
            if(resultCode==5001){
                selectPhoto();
            }
        }

        // The camera wrote the full image to imageUri through EXTRA_OUTPUT, so it is decoded from
        // there and not from data. It is saved unrounded, then rounded for display.
        if (requestCode == TAKE_PHOTO&&resultCode==RESULT_OK) {
            // try-with-resources closes the stream even when decoding or saving throws.
            try (InputStream in = getContentResolver().openInputStream(imageUri)) {
                bm = BitmapFactory.decodeStream(in);
                BitmapUtils.saveImg(bm,TuyaHomeSdk.getUserInstance().getUser().getEmail(),context);
                Bitmap bitmap1=BitmapUtils.getRoundBitmap(bm);
                profileHeadIm.setImageBitmap(bitmap1);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        if(requestCode==SELECT_PHOTO&&resultCode==RESULT_OK){
            // API level 19 and above take the document-URI path. Older levels read the path
            // straight from the URI.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                handleImageOnKitKat(data);
            } else {
                handleImageBeforeKitKat(data);
            }
        }

    }

    private void handleImageBeforeKitKat(Intent data) {
        // No selection is passed, so the picked content URI itself is queried for its data column.
        String imagePath = getImagePath(data.getData(), null);
        displayImage(imagePath);
    }

    /**
     * Opens the album at once when the storage write permission is held. Otherwise it asks with
     * request code 1, and onRequestPermissionsResult opens the album if granted and does nothing
     * if denied.
     */
    public void selectPhoto(){
        if(ContextCompat.checkSelfPermission(ProfileActivity.this,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)!= PackageManager.PERMISSION_GRANTED){
            ActivityCompat.requestPermissions(ProfileActivity.this,new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            },1);
        }else {
            openAlbum();
        }
    }

    public void takePhoto(){

        // A fixed file name in the external storage root is deleted and recreated, so the camera
        // writes into an empty file and each capture replaces the previous one.
        File outputImage = new File(Environment.getExternalStorageDirectory(), "output_image.jpg");
        try {
            if(outputImage.exists()) {
                outputImage.delete();
            }
            outputImage.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider.getUriForFile(this,"com.galletia.wifidlights.fileprovider", outputImage);
        } else {
            imageUri = Uri.fromFile(outputImage);
        }
        // The camera permission is checked at runtime only on API 22 and up; below that useCamera
        // runs directly. After a request, useCamera runs later from onRequestPermissionsResult
        // with the imageUri already set above.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1){
            if(ContextCompat.checkSelfPermission(ProfileActivity.this,
                    Manifest.permission.CAMERA)!= PackageManager.PERMISSION_GRANTED){
                ActivityCompat.requestPermissions(ProfileActivity.this,new String[]{
                        Manifest.permission.CAMERA
                },CAMERA_OK);
            }else {
                useCamera();
            }
        }else{
            useCamera();
        }

    }

    private void useCamera() {
        // EXTRA_OUTPUT makes the camera write the full image to imageUri instead of returning it
        // in the result intent.
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    private void openAlbum(){
        Intent intent=new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        startActivityForResult(intent,SELECT_PHOTO);
    }

    /**
     * Resolves the picked image to a file path. A media document id such as "image:42" becomes the
     * selection "_id=42". A numeric downloads id is appended to public_downloads and a "raw:" one is
     * the path itself; any other downloads id, or any other document authority, leaves the path null.
     */
    @TargetApi(19)
    private void handleImageOnKitKat(Intent data) {
        String imagePath=null;
        Uri uri=data.getData();
        if(DocumentsContract.isDocumentUri(this,uri)){
            String docId=DocumentsContract.getDocumentId(uri);
            if("com.android.providers.media.documents".equals(uri.getAuthority())){
                String id=docId.split(":")[1];
                String selection= MediaStore.Images.Media._ID+"="+id;
                imagePath=getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,selection);
            }else if("com.android.providers.downloads.documents".equals(uri.getAuthority())){
                if(docId.startsWith("raw:")){
                    // "raw:" is four characters, so substring(4) turns "raw:/sdcard/a.jpg" into
                    // "/sdcard/a.jpg".
                    imagePath=docId.substring(4);
                }else if(TextUtils.isDigitsOnly(docId)){
                    Uri contentUri= ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                            Long.valueOf(docId));
                    imagePath = getImagePath(contentUri,null);
                }
            }
        }else if("content".equalsIgnoreCase(uri.getScheme())){
            // For URIs that are not documents, a content URI is queried as it is, while a file URI
            // already carries the path.
            imagePath=getImagePath(uri,null);
        }else if("file".equalsIgnoreCase(uri.getScheme())){
            imagePath=uri.getPath();

        }
        // A null path, from an unknown authority or an empty query, makes displayImage do nothing.
        displayImage(imagePath);
    }

    private void displayImage(String imagePath){
        if(imagePath !=null){
            // The full-size decoded bitmap is what gets saved; only the shown copy is rounded, as
            // on the camera path.
            Bitmap bitmap=BitmapFactory.decodeFile(imagePath);

            BitmapUtils.saveImg(bitmap,TuyaHomeSdk.getUserInstance().getUser().getEmail(),context);
            Bitmap bitmap1=BitmapUtils.getRoundBitmap(bitmap);
            profileHeadIm.setImageBitmap(bitmap1);
        }
    }

    /**
     * Returns the DATA column of the first matching row, or null when the provider gives no cursor
     * or no rows; the cursor is closed before returning.
     */
    private String getImagePath(Uri uri , String selection){
        String path=null;
        Cursor cursor=getContentResolver().query(uri,null,selection,
                null,null);
        if(cursor!=null){
            if (cursor.moveToFirst()){
                path=cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.DATA));
            }
            cursor.close();
        }
        return path;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Each grant resumes the step that asked for it: code 1 opens the album and CAMERA_OK
        // starts the camera. A denial or an empty result array does nothing.
        switch (requestCode){
            case 1:
                if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED){
                    openAlbum();
                }
                break;
            case CAMERA_OK:
                if(grantResults.length>0&&grantResults[0]==PackageManager.PERMISSION_GRANTED) {
                    useCamera();
                }
                break;
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops this screen from the shared list so a later logout does not try to finish a
        // destroyed activity and the list stops holding it.
        ActivityManager.activities.remove(this);
    }
}

/*
 * Runs the pro drawing screen. Finger strokes and stamps are painted into one offscreen bitmap
 * that is kept in static fields, and a custom view shows that bitmap. The activity builds the
 * shared paint, loads the toolbar pickers (brush size, stamps, backgrounds, effects) through an
 * AsyncTask, and checks an in-app purchase that hides the ads. To save or share, it lays the
 * drawing over the chosen background and writes a PNG to external storage. The view and the
 * activity share mCanvasPro, mBitmapPro, mPaintPro, mPathPro, pathMode and the stamp and eraser
 * flags. The bitmap is created only when MainActivity.sessionStarted is false, and leaving the
 * screen resets that flag.
 */
package com.dortedex.drawingdesk;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BlurMaskFilter;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.EmbossMaskFilter;
import android.graphics.MaskFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Typeface;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SlidingDrawer;
import android.widget.TextView;
import android.widget.Toast;

import com.dortedex.drawingdesk.inapp.util.IabHelper;
import com.dortedex.drawingdesk.inapp.util.IabResult;
import com.dortedex.drawingdesk.inapp.util.Inventory;
import com.dortedex.drawingdesk.inapp.util.Purchase;
import com.google.ads.Ad;
import com.google.ads.AdListener;
import com.google.ads.AdRequest;
import com.google.ads.AdView;
import com.utils.ActionItem;
import com.utils.ActionItemSeekBar;
import com.utils.QuickAction;
import com.utils.Utility;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Hosts the drawing view and owns the toolbar, billing, ad and file handling around it. It also
 * receives colour changes from ColorPickerDialog.
 */
public class ProDeskActivity extends GraphicsActivity implements
		ColorPickerDialog.OnColorChangedListener {

	/**
	 * Canvas over mBitmapPro that every stroke and stamp is drawn into. It is replaced together
	 * with the bitmap when the desk is cleared, so nothing may hold an older instance.
	 */
	public static Canvas mCanvasPro;
	private static ImageView ad_arrow_image;
	private ImageView canvas_bg_image, sliding_drawer_handle_image;
	private Button pro_size_changer_btn, pro_bg_btn, pro_stamps_btn,
			pro_images_gallery_view_btn, pro_special_effects,
			pro_hide_ads_btn;
	private RelativeLayout mainLayout;
	private static TextView ad_arrow_text;
	private AdView adView;
	/**
	 * Shared with ProDrawingView, which draws with it directly. The effect picker and the eraser
	 * change its mask filter and transfer mode, and stamp placement briefly overrides its mode and
	 * colour.
	 */
	public static Paint mPaintPro; // Paint of our class
	private MaskFilter mEmboss; // Example of the specialEffects
	private MaskFilter mBlur; // Example of the specialEffects
	private MaskFilter mSpiral; // Example of the specialEffects
	public static Bitmap mBitmapPro; // Initial Bitmap canvas
	ActionItemSeekBar btn_pro_size_changer;
	public static Paint mBitmapPaintPro;
	private static SlidingDrawer menu_sliding_drawer;
	/**
	 * The stroke currently being drawn. It is reset on touch down and replaced by a new Path on
	 * touch up.
	 */
	public static Path mPathPro;
	/**
	 * Screen width read in initialize(). It is used only to size the new bitmap when the desk is
	 * cleared.
	 */
	private static int device_widthPro; // width of the screen
	private static int device_heightPro; // height of the screen
	/**
	 * Screen width read in onCreate(). It is used only to stretch the background when saving or
	 * sharing.
	 */
	private static int device_width;
	private static int device_height;
	private View mViewPro;
	Utility utilDD;
	/**
	 * Colour the picker dialog opens with. It is updated on OK, but the paint itself starts red.
	 */
	int currtentColor = Color.WHITE;

	/**
	 * When true, a touch places stampsBitmap instead of drawing a stroke. Clearing the desk,
	 * opening the colour picker and choosing the eraser all turn it off.
	 */
	private static boolean isStampsSelected = false;

	/**
	 * Draws the shared offscreen bitmap and turns touch events into smoothed paths or stamp
	 * placements. The static fields it uses are set up by the activity.
	 */
	public static class ProDrawingView extends View {

		/**
		 * Movement smaller than this many pixels on both axes does not add a curve segment.
		 */
		private static final float TOUCH_TOLERANCE = 4;

		private float mX, mY; // current x and y according to pointer
		private static final float MINP = 0.25f;
		private static final float MAXP = 0.75f;

		/**
		 * Each new instance replaces the static path and bitmap paint, so the last view created
		 * owns them.
		 */
		public ProDrawingView(Context c, AttributeSet as) {
			super(c, as);
			mPathPro = new Path();
			mBitmapPaintPro = new Paint(Paint.DITHER_FLAG);
		}

		/**
		 * The bitmap is created only once per session. A later size change, such as a rotation,
		 * keeps the existing bitmap and so keeps the drawing. Quitting or destroying the activity
		 * resets sessionStarted, so the next view starts with a fresh bitmap of its own size.
		 */
		@Override
		protected void onSizeChanged(int w, int h, int oldw, int oldh) {
			super.onSizeChanged(w, h, oldw, oldh);
			if (MainActivity.sessionStarted == false) {
				MainActivity.sessionStarted = true;
				mBitmapPro = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
				mCanvasPro = new Canvas(mBitmapPro);
			}
		}

		// draws the offscreen bitmap onto the view
		@Override
		protected void onDraw(Canvas canvas) {

			canvas.drawColor(Color.TRANSPARENT);

			// Touch handling has already drawn the stroke into mCanvasPro, so showing the bitmap
			// is enough to show both the finished strokes and the live one.
			canvas.drawBitmap(mBitmapPro, 0, 0, mBitmapPaintPro);

		}

		// event when user first touches the screen
		private void touch_start(float x, float y) {

			// Draws the one-point path at once, so a tap is committed to the bitmap even without
			// movement.
			mPathPro.reset();
			mPathPro.moveTo(x, y);
			mX = x;
			mY = y;
			mCanvasPro.drawPath(mPathPro, mPaintPro);
		}

		// event of the user moving the screen
		private void touch_move(float x, float y) {
			// Smooths the stroke by using the previous point as the control point and ending at
			// the midpoint. For example, with mX,mY = 10,10 and a move to 20,14, dx is 10, so
			// quadTo(10,10,15,12) is added and the stored point becomes 20,14. A move to 12,13
			// instead gives dx 2 and dy 3, so nothing is added and the next move is still measured
			// from 10,10.
			float dx = Math.abs(x - mX);
			float dy = Math.abs(y - mY);

			if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
				mPathPro.quadTo(mX, mY, (x + mX) / 2, (y + mY) / 2);

				mX = x;
				mY = y;
			}
			// Redraws the whole accumulated path on every move event, not just the new segment.
			mCanvasPro.drawPath(mPathPro, mPaintPro);
		}

		// event on when the user stops touching the screen
		private void touch_up() {
			// Closes the gap between the last midpoint and the last accepted point.
			mPathPro.lineTo(mX, mY);
			// commit the path to our offscreen
			mCanvasPro.drawPath(mPathPro, mPaintPro);
			// kill this so we don't double draw
			mPathPro = new Path();
		}

		/**
		 * Every action returns true, so after ACTION_DOWN the view keeps receiving move and up
		 * events. The first touch also closes the toolbar drawer and hides the ad arrow.
		 */
		@Override
		public boolean onTouchEvent(MotionEvent event) {
			float x = event.getX();
			float y = event.getY();
			switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
				menu_sliding_drawer.close();
				ad_arrow_image.setVisibility(View.GONE);
				ad_arrow_text.setVisibility(View.GONE);
				if (isStampsSelected) {
					// The colour is saved and restored around the stamp. SRC_OVER is set so the
					// current effect mode does not change how the stamp blends. Afterwards
					// pathMode is put back, not the eraser's CLEAR mode, so placing a stamp ends
					// erasing.
					int brushColour = mPaintPro.getColor();

					mPaintPro.setXfermode(new PorterDuffXfermode(
							PorterDuff.Mode.SRC_OVER));
					mPaintPro.setColor(Color.RED);

					// The stamp's top-left corner is put 48 px up and left of the touch, which
					// centres a 96 px bitmap on the finger.
					mCanvasPro.drawBitmap(stampsBitmap, x - 48, y - 48,
							mPaintPro);
					mPaintPro.setColor(brushColour);
					mPaintPro.setXfermode(pathMode);

					invalidate();
					// Leaves the switch so no path is started while stamping.
					break;
				}
				touch_start(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_MOVE:
				// With a stamp selected, moving and lifting only redraw. Each touch places exactly
				// one stamp.
				if (isStampsSelected) {
					invalidate();
					break;
				}
				touch_move(x, y);
				invalidate();
				break;
			case MotionEvent.ACTION_UP:
				if (isStampsSelected) {
					invalidate();
					break;
				}
				touch_up();
				invalidate();
				break;
			}
			return true;
		}

	}

	/**
	 * Inflates the layout, keeps the screen on, sets up the default brush and reads the screen
	 * size. It then starts the background initialisation and billing setup. mPaintPro must exist
	 * before the view receives any touch.
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Slide-in animation for entering this screen.
		overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		mViewPro = inflater.inflate(R.layout.pro_desk_activity, null);

		setContentView(mViewPro);

		getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

		// set the variable in main activity which is used for the decision
		// while game
		MainActivity.user_in_desk_mode = 1;
		// Default brush: anti-aliased, round-ended red stroke 30 px wide.
		mPaintPro = new Paint();
		mPaintPro.setAntiAlias(true);
		mPaintPro.setDither(true);
		mPaintPro.setColor(Color.RED);
		mPaintPro.setStyle(Paint.Style.STROKE);
		mPaintPro.setStrokeJoin(Paint.Join.ROUND);
		mPaintPro.setStrokeCap(Paint.Cap.ROUND);
		mPaintPro.setStrokeWidth(30);

		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		device_width = metrics.widthPixels; // store width of the screen in
											// device_width variable
		device_height = metrics.heightPixels; // store height of the screen in
												// device_height variable

		new InitializeDrawingView().execute();
		// Used later by LoadImagesTask to read and scale a picked gallery image.
		utilDD = new Utility();

		// Billing setup is asynchronous. Only when it succeeds is the inventory queried, whose
		// listener decides whether ads are shown. If it fails, the ad views keep whatever
		// visibility they already have.
		mHelper = new IabHelper(this);
		mHelper.startSetup(new IabHelper.OnIabSetupFinishedListener() {
			public void onIabSetupFinished(IabResult result) {
				if (result.isSuccess()) {
					mHelper.queryInventoryAsync(mGotInventoryListener);
				}
			}
		});

	}

	/**
	 * Back asks for confirmation instead of closing the screen straight away.
	 */
	@Override
	public void onBackPressed() {
		confirmationToQuit().show();
	}

	/**
	 * Both buttons clear the desk to the white background with a new transparent bitmap; Yes saves
	 * first. Saving has to happen before the bitmap is replaced, because saveImageCore captures
	 * the view that draws mBitmapPro.
	 */
	public Dialog confirmationToSaveBeforeNew() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.custom_dialog_save);
		dialog.setTitle("Save before clear?");

		Button yes_btn = dialog.findViewById(R.id.dialog_yes_btn);

		yes_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				saveImageCore();
				isStampsSelected = false;
				canvas_bg_image.setImageResource(R.drawable.white_bg);
				current_res_id = R.drawable.white_bg;
				mBitmapPro = null;
				// The new bitmap uses the full display size from initialize(), not the view's size
				// reported in onSizeChanged.
				mBitmapPro = Bitmap.createBitmap(device_widthPro,
						device_heightPro, Bitmap.Config.ARGB_8888);
				mCanvasPro = new Canvas(mBitmapPro);
				mCanvasPro.drawColor(Color.TRANSPARENT);
				View view_root = mViewPro
						.findViewById(R.id.pro_desk_drawing_view);
				view_root.invalidate();
			}
		});

		Button no_btn = dialog.findViewById(R.id.dialog_no_btn);

		no_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				isStampsSelected = false;
				canvas_bg_image.setImageResource(R.drawable.white_bg);
				current_res_id = R.drawable.white_bg;
				mBitmapPro = null;
				mBitmapPro = Bitmap.createBitmap(device_widthPro,
						device_heightPro, Bitmap.Config.ARGB_8888);
				mCanvasPro = new Canvas(mBitmapPro);
				mCanvasPro.drawColor(Color.TRANSPARENT);
				View view_root = mViewPro
						.findViewById(R.id.pro_desk_drawing_view);
				view_root.invalidate();

			}
		});

		return dialog;

	}

	/**
	 * Yes closes the screen with a slide-out animation and resets sessionStarted, so the next
	 * visit creates a new bitmap. No only closes the dialog.
	 */
	public Dialog confirmationToQuit() {
		final Dialog dialog = new Dialog(this);
		dialog.setContentView(R.layout.custom_dialog_save);
		dialog.setTitle("Want to quit?");

		Button yes_btn = dialog.findViewById(R.id.dialog_yes_btn);

		yes_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();
				ProDeskActivity.this.finish();
				overridePendingTransition(R.anim.push_left_in,
						R.anim.push_left_out);
				MainActivity.sessionStarted = false;

			}
		});

		Button no_btn = dialog.findViewById(R.id.dialog_no_btn);

		no_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dialog.dismiss();

			}
		});

		return dialog;

	}

	/**
	 * Tells saving and sharing where to get the background. True means the ImageView's own cache
	 * holds a gallery image. False means the background is decoded from current_res_id.
	 */
	private boolean cameraOrGalleryUsed = false;

	/**
	 * Loads a picked gallery image off the UI thread and shows it as the canvas background.
	 */
	public class LoadImagesTask extends AsyncTask<Uri, Void, Bitmap> {

		@Override
		protected Bitmap doInBackground(Uri... uri) {
			Bitmap bitmap = null;

			String[] filePathColumn = { MediaStore.Images.Media.DATA };
			Cursor cursor = getContentResolver().query(uri[0], filePathColumn,
					null, null, null);
			if (cursor != null) {
				cursor.moveToFirst();
				int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
				if (columnIndex >= 0 && !cursor.isAfterLast()) {
					cursor.getString(columnIndex);
				}
				cursor.close();
			}

			try {
				// Utility.scaleImage supplies the encoded bytes, which are decoded with default
				// options. If it throws IOException, the task returns null and onPostExecute
				// passes null to the ImageView.
				byte[] barray = utilDD.scaleImage(getApplicationContext(),
						uri[0]);

				BitmapFactory.Options options = new BitmapFactory.Options();
				bitmap = BitmapFactory.decodeByteArray(barray, 0, barray.length,
						options);

				barray = null;
				if (bitmap != null) {
					cameraOrGalleryImage = bitmap;
					System.out.println("bitmap is not null");
				} else {
					System.out.println("bitmap is null");
				}

			} catch (IOException e) {
				e.printStackTrace();
			}

			return bitmap;
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			canvas_bg_image.setImageBitmap(result);
		}
	}

	/**
	 * Called from InitializeDrawingView.doInBackground. Builds the effect mask filters, finds the
	 * views and wires every toolbar button and picker. The font change and the drawer-opening
	 * calls are posted to the UI thread with runOnUiThread.
	 */
	private void initialize() {
		System.out.println("On Create Called........");

		// Emboss lit from direction (1,1,1), with ambient 0.4, specular 6 and blur radius 3.5.
		mEmboss = new EmbossMaskFilter(new float[] { 1, 1, 1 }, 0.4f, 6, 3.5f);

		// Two blur effects: a normal blur of radius 8, and an outer blur of radius 14 that draws
		// only the halo outside the stroke.
		mBlur = new BlurMaskFilter(8, BlurMaskFilter.Blur.NORMAL);
		mSpiral = new BlurMaskFilter(14, BlurMaskFilter.Blur.OUTER);

		mainLayout = findViewById(R.id.pro_desk_layout);

		ad_arrow_image = findViewById(R.id.pro_desk_ad_pointing_arrow_image);
		ad_arrow_text = findViewById(R.id.pro_desk_ad_pointing_textview);
		runOnUiThread(new Runnable() {
			public void run() {
				Typeface tf = Typeface.createFromAsset(getAssets(),
						"fonts/custom_font.ttf");
				ad_arrow_text.setTypeface(tf);
			}
		});

		pro_hide_ads_btn = findViewById(R.id.btn_pro_desk_hide_ads);

		// Starts the purchase flow for the hide-ads product. The outcome arrives in
		// mPurchaseFinishedListener through onActivityResult.
		pro_hide_ads_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Animation anima1 = AnimationUtils.loadAnimation(
						ProDeskActivity.this, R.anim.button_animation);
				v.startAnimation(anima1);

				Log.d("In App",
						"Hide Ads button clicked; launching purchase flow for upgrade.");
				setWaitScreen(true);

				// no developer payload is sent with the purchase
				String payload = "";

				mHelper.launchPurchaseFlow(ProDeskActivity.this, SKU_PREMIUM,
						RC_REQUEST, mPurchaseFinishedListener, payload);

			}
		});

		adView = findViewById(R.id.pro_desk_adView);

		// Create an ad listener.
		adView.setAdListener(new AdListener() {

			// The arrow pointing at the ad is shown at most once per activity instance, and only
			// for users who are not premium. The flag stops it coming back after a touch hides it.
			@Override
			public void onReceiveAd(Ad ad) {
				if (mIsPremium == false && ad_text_arrow_loaded == false) {
					ad_text_arrow_loaded = true;
					ad_arrow_image.setVisibility(View.VISIBLE);
					ad_arrow_text.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void onFailedToReceiveAd(Ad ad, AdRequest.ErrorCode errorCode) {

			}

			@Override
			public void onPresentScreen(Ad ad) {
				System.out.println("onPresentScreen called.");
			}

			@Override
			public void onLeaveApplication(Ad ad) {
				System.out.println("onLeaveApplication called.");
			}

			// Hides the ad and its arrow after the ad's full-screen view is dismissed.
			@Override
			public void onDismissScreen(Ad ad) {
				System.out.println("on Dismissed called.");
				adView.setVisibility(View.GONE);
				ad_arrow_image.setVisibility(View.GONE);
				ad_arrow_text.setVisibility(View.GONE);
				mainLayout.invalidate();

			}
		});

		canvas_bg_image = findViewById(R.id.pro_desk_canvas_bg_image);
		sliding_drawer_handle_image = findViewById(R.id.prodesk_sliding_handle_image);
		pro_size_changer_btn = findViewById(R.id.btn_pro_desk_change_brush_size);
		pro_stamps_btn = findViewById(R.id.btn_pro_desk_stamps);
		pro_bg_btn = findViewById(R.id.btn_pro_desk_backgrounds);
		pro_special_effects = findViewById(R.id.btn_pro_desk_special_effects);

		pro_images_gallery_view_btn = findViewById(R.id.btn_pro_desk_view_images);

		// Creates the save folder if needed and takes a snapshot of its files for the gallery
		// button. Save and share refresh the snapshot.
		imagesFolder.mkdirs();
		allFiles = imagesFolder.listFiles();

		pro_images_gallery_view_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Animation anima1 = AnimationUtils.loadAnimation(
						ProDeskActivity.this, R.anim.button_animation);
				v.startAnimation(anima1);
				// Scans the last file in the snapshot and then opens it in a viewer.
				new SingleMediaScanner(ProDeskActivity.this, allFiles);
			}
		});

		// The handle shows the "hide" arrow because the drawer is opened just after.
		runOnUiThread(new Runnable() {
			public void run() {
				sliding_drawer_handle_image
						.setBackgroundResource(R.drawable.hide_tool_bar_down);
			}
		});

		menu_sliding_drawer = findViewById(R.id.pro_desk_sliding_drawer);

		runOnUiThread(new Runnable() {
			public void run() {

				menu_sliding_drawer.open();
			}
		});

		// The handle icon follows the drawer state: a down arrow when open, an up arrow when
		// closed.
		menu_sliding_drawer.setOnDrawerOpenListener(new SlidingDrawer.OnDrawerOpenListener() {

			@Override
			public void onDrawerOpened() {
				sliding_drawer_handle_image
						.setBackgroundResource(R.drawable.hide_tool_bar_down);
			}
		});

		menu_sliding_drawer.setOnDrawerCloseListener(new SlidingDrawer.OnDrawerCloseListener() {

			@Override
			public void onDrawerClosed() {
				sliding_drawer_handle_image
						.setBackgroundResource(R.drawable.hide_tool_bar_up);
			}
		});

		// Sizes used when the desk is cleared.
		DisplayMetrics metrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		device_widthPro = metrics.widthPixels; // store width of the screen in
												// device_widthPro variable
		device_heightPro = metrics.heightPixels; // store height of the screen
													// in device_heightPro variable

		btn_pro_size_changer = new ActionItemSeekBar(28, "30");
		final QuickAction quickActionSeekBar = new QuickAction(
				ProDeskActivity.this, 0);
		quickActionSeekBar.addActionItemSeekBar(btn_pro_size_changer);

		pro_size_changer_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				quickActionSeekBar.show(v);
			}
		});

		// Stamps are laid out three per row, so the list size must be a multiple of three.
		// Otherwise get(i + 1) or get(i + 2) throws IndexOutOfBoundsException.
		final QuickAction quickActionStamps = new QuickAction(
				ProDeskActivity.this, 1);
		final ActionItemGeneral generalActionItems = new ActionItemGeneral(
				getApplicationContext());
		arrayListStamps = generalActionItems.getStampActionItemList();
		// stamps are added three per row
		for (int i = 0; i < arrayListStamps.size(); i += 3) {
			quickActionStamps.addActionItem(arrayListStamps.get(i),
					arrayListStamps.get(i + 1), arrayListStamps.get(i + 2));
		}

		quickActionStamps
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					// Picking a stamp decodes its image and switches touches to stamp mode. Stamp
					// mode lasts until the desk is cleared, the colour picker is opened or the
					// eraser is chosen.
					public void onItemClick(QuickAction source, int pos,
							int actionId) {
						isStampsSelected = true;
						stampsBitmap = BitmapFactory.decodeResource(
								getResources(),
								generalActionItems.getStampResId(actionId));

					}
				});

		pro_stamps_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clears the eraser flag but leaves the CLEAR transfer mode on the paint. The
				// first stamp placed restores pathMode.
				isEraserSelected = false;
				quickActionStamps.show(v);

			}
		});

		final QuickAction quickActionBackgrounds = new QuickAction(
				ProDeskActivity.this, 1);
		arrayListBackgrounds = generalActionItems
				.getBackgrounActionItemList();
		// Same three-per-row layout, so this list size must also be a multiple of three.
		for (int i = 0; i < arrayListBackgrounds.size(); i += 3) {
			quickActionBackgrounds.addActionItem(arrayListBackgrounds.get(i),
					arrayListBackgrounds.get(i + 1),
					arrayListBackgrounds.get(i + 2));
		}

		quickActionBackgrounds
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					public void onItemClick(QuickAction source, int pos,
							int actionId) {
						// The list is indexed by actionId, so each item's action id must equal its
						// position.
						ActionItem actionItem = arrayListBackgrounds
								.get(actionId);
						Integer res_id = generalActionItems
								.getBackgroundResId(actionId);
						int ac_id = actionItem.getActionId();
						System.out.println("ID issss " + ac_id);
						// the first item picks an image from the gallery
						if (ac_id == 0) {
							cameraOrGalleryUsed = true;
							Intent i = new Intent(Intent.ACTION_PICK,
									MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
							startActivityForResult(i, GALLERY_IMAGE_LOAD);
						} else {
							cameraOrGalleryUsed = false;
							// The resource id is remembered so saving can decode the same
							// background.
							canvas_bg_image.setImageResource(res_id);
							current_res_id = res_id;
						}

					}
				});

		pro_bg_btn.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				quickActionBackgrounds.show(v);

			}
		});

		final QuickAction quickActionSpecialEffects = new QuickAction(
				ProDeskActivity.this, 1);
		arrayListSpecialEffects = generalActionItems
				.getSpecialEffectsActionItemList();
		// Effects are added one per row.
		for (int i = 0; i < arrayListSpecialEffects.size(); i++) {
			quickActionSpecialEffects.addActionItem(arrayListSpecialEffects
					.get(i));
		}

		quickActionSpecialEffects
				.setOnActionItemClickListener(new QuickAction.OnActionItemClickListener() {
					public void onItemClick(QuickAction source, int pos,
							int actionId) {
						// Ids 0 to 3 draw in SRC mode with no filter, normal blur, emboss or outer
						// blur. Ids 4 to 8 drop the filter and use SCREEN, XOR, MULTIPLY, SRC_IN
						// or DST_OVER. Each choice is stored in pathMode so stamping can restore
						// it. Any other id leaves the paint unchanged.
						if (actionId == 0) {
							pathMode = new PorterDuffXfermode(
									PorterDuff.Mode.SRC);
							mPaintPro.setMaskFilter(null);
							mPaintPro.setXfermode(pathMode);
						} else if (actionId == 1) {
							pathMode = new PorterDuffXfermode(
									PorterDuff.Mode.SRC);
							mPaintPro.setMaskFilter(mBlur);
							mPaintPro.setXfermode(pathMode);
						} else if (actionId == 2) {
							pathMode = new PorterDuffXfermode(
									PorterDuff.Mode.SRC);
							mPaintPro.setMaskFilter(mEmboss);
							mPaintPro.setXfermode(pathMode);
						} else if (actionId == 3) {
							pathMode = new PorterDuffXfermode(
									PorterDuff.Mode.SRC);
							mPaintPro.setMaskFilter(mSpiral);
							mPaintPro.setXfermode(pathMode);
						} else if (actionId == 4) {
							pathMode = new PorterDuffXfermode(
									PorterDuff.Mode.SCREEN);
							mPaintPro.setMaskFilter(null);
							mPaintPro.setXfermode(pathMode);
						} else if (actionId == 5) {
							pathMode = new PorterDuffXfermode(
									PorterDuff.Mode.XOR);
							mPaintPro.setMaskFilter(null);
							mPaintPro.setXfermode(pathMode);
						} else if (actionId == 6) {
							pathMode = new PorterDuffXfermode(
									PorterDuff.Mode.MULTIPLY);
							mPaintPro.setMaskFilter(null);
							mPaintPro.setXfermode(pathMode);
						} else if (actionId == 7) {
							pathMode = new PorterDuffXfermode(
									PorterDuff.Mode.SRC_IN);
							mPaintPro.setMaskFilter(null);
							mPaintPro.setXfermode(pathMode);
						} else if (actionId == 8) {
							pathMode = new PorterDuffXfermode(
									PorterDuff.Mode.DST_OVER);
							mPaintPro.setMaskFilter(null);
							mPaintPro.setXfermode(pathMode);
						}
					}
				});

		pro_special_effects.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Choosing an effect ends erasing because every branch above replaces the transfer
				// mode.
				isEraserSelected = false;
				quickActionSpecialEffects.show(v);

			}
		});

	}

	/**
	 * Product id looked up in the inventory and passed to the purchase flow.
	 */
	static final String SKU_PREMIUM = "com.dortedex.drawingdesk.hideads";

	// request code for the purchase flow
	static final int RC_REQUEST = 10001;

	private IabHelper mHelper; // The helper object

	// Listener that's called when we finish querying the items we own
	IabHelper.QueryInventoryFinishedListener mGotInventoryListener = new IabHelper.QueryInventoryFinishedListener() {
		public void onQueryInventoryFinished(IabResult result,
				Inventory inventory) {
			Log.d("In App", "Query inventory finished.");

			if (result.isFailure()) {
				updateUi();
				return;
			}

			Log.d("In App", "Query inventory was successful.");

			Purchase premiumPurchase = inventory.getPurchase(SKU_PREMIUM);
			mIsPremium = (premiumPurchase != null && verifyDeveloperPayload(premiumPurchase));
			Log.d("", "User is " + (mIsPremium ? "PREMIUM" : "NOT PREMIUM"));
			ReturningClass.setIsPremium(getApplicationContext(), mIsPremium);

			updateUi();
			setWaitScreen(false);
			Log.d("In App",
					"Initial inventory query finished; enabling main UI.");
		}
	};

	// Callback for when a purchase is finished
	IabHelper.OnIabPurchaseFinishedListener mPurchaseFinishedListener = new IabHelper.OnIabPurchaseFinishedListener() {
		public void onIabPurchaseFinished(IabResult result, Purchase purchase) {
			Log.d("In App", "Purchase finished: " + result + ", purchase: "
					+ purchase);

			if (result.isFailure()) {
				complain("Error purchasing: " + result);
				setWaitScreen(false);
				return;
			}
			if (!verifyDeveloperPayload(purchase)) {
				complain("Error purchasing. Authenticity verification failed.");
				setWaitScreen(false);
				return;
			}

			Log.d("In App", "Purchase successful.");

			if (purchase.getSku().equals(SKU_PREMIUM)) {
				// bought the premium upgrade!
				Log.d("In App",
						"Purchase is premium upgrade. Congratulating user.");
				alert("Thank you for upgrading to premium!");
				mIsPremium = true;
				ReturningClass.setIsPremium(getApplicationContext(), mIsPremium);
				updateUi();
				setWaitScreen(false);
			}

		}
	};

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);

	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	/**
	 * Releases the billing helper, catching runtime errors from dispose. Resets sessionStarted so
	 * a later visit builds a new bitmap.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		try {
			if (mHelper != null) {

				mHelper.dispose();
				mHelper = null;
			}
		} catch (RuntimeException ex) {
			ex.printStackTrace();
		}
		allFiles = null;
		MainActivity.sessionStarted = false;

	}

	/**
	 * Transfer mode of the current effect. Stamp placement restores it, and clearing or closing
	 * the colour picker after erasing resets it to SRC. The eraser's CLEAR mode is never stored
	 * here.
	 */
	private static PorterDuffXfermode pathMode = new PorterDuffXfermode(
			PorterDuff.Mode.SRC);

	/**
	 * Request code for the gallery picker, kept apart from RC_REQUEST.
	 */
	private static final int GALLERY_IMAGE_LOAD = 1889;

	/**
	 * Set by the eraser button. Cleared by the stamps, effects and clear buttons, and by OK in the
	 * colour picker, which also restores SRC.
	 */
	private static boolean isEraserSelected = false;

	/**
	 * Null until a stamp is picked. Stamp mode is only switched on in the same handler that
	 * decodes it.
	 */
	private static Bitmap stampsBitmap;

	ArrayList<ActionItem> arrayListStamps = new ArrayList<ActionItem>();
	ArrayList<ActionItem> arrayListBackgrounds = new ArrayList<ActionItem>();
	ArrayList<ActionItem> arrayListSpecialEffects = new ArrayList<ActionItem>();

	// background image chosen by the user
	Integer current_res_id = R.drawable.white_bg;

	Bitmap cameraOrGalleryImage = null;

	/**
	 * The result takes bmp1's size and config. bmp2 is drawn over it at the origin, and anything
	 * beyond bmp1's bounds is clipped. For example, a 1080x1920 background with a 1080x1776
	 * drawing leaves the bottom 144 rows as background only.
	 */
	public static Bitmap mergeImages(Bitmap bmp1, Bitmap bmp2) {

		Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(),
				bmp1.getHeight(), bmp1.getConfig());
		Canvas canvas = new Canvas(bmOverlay);
		canvas.drawBitmap(bmp1, new Matrix(), null);
		canvas.drawBitmap(bmp2, 0, 0, null);
		return bmOverlay;
	}

	/**
	 * Ensures the ad arrow is shown at most once, in onReceiveAd.
	 */
	private boolean ad_text_arrow_loaded = false;

	/**
	 * Records that the review prompt is no longer wanted and opens the app's store page.
	 * NO_HISTORY keeps the store activity off the back stack.
	 */
	public void rateUsClicked(View view) {
		Animation anima1 = AnimationUtils.loadAnimation(this,
				R.anim.button_animation);
		view.startAnimation(anima1);

		ReturningClass.setWantToReview(getApplicationContext(), false);
		Intent marketIntent = new Intent(
				Intent.ACTION_VIEW,
				Uri.parse("market://details?id=com.dortedex.drawingdesk"));
		marketIntent
				.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY
						| Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET);
		startActivity(marketIntent);
	}

	/**
	 * The same folder that save and share write into.
	 */
	File imagesFolder = new File(Environment.getExternalStorageDirectory(),
			"DrawingDesk");
	private File[] allFiles;

	/**************************** SAVE IMAGE STARTS HERE ***********************/

	public void saveImage(View view) {
		Animation anima1 = AnimationUtils.loadAnimation(this,
				R.anim.button_animation);
		view.startAnimation(anima1);

		saveImageCore();
	}

	/**
	 * Captures the drawing view, lays it over the background stretched to the screen size, and
	 * writes a timestamped PNG into DrawingDesk. The file is also added to the media store.
	 */
	public void saveImageCore() {
		View v1 = findViewById(R.id.pro_desk_drawing_view);
		// The drawing cache is copied before it is disabled, because disabling it discards the
		// cache.
		v1.setDrawingCacheEnabled(true);
		v1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// measure() runs with UNSPECIFIED specs, but layout() reuses the current width and height,
		// so the view keeps its size.
		v1.layout(0, 0, v1.getWidth(), v1.getHeight());
		v1.buildDrawingCache(true);
		Bitmap bm = Bitmap.createBitmap(v1.getDrawingCache());
		v1.setDrawingCacheEnabled(false);

		Resources res = getResources();
		Bitmap bitmap;
		if (cameraOrGalleryUsed) {

			canvas_bg_image.buildDrawingCache();

			bitmap = canvas_bg_image.getDrawingCache();

		} else {
			bitmap = BitmapFactory.decodeResource(res, current_res_id);
		}

		// The arguments go in height, width order. For a 720x1280 screen and an 800x480 resource,
		// the image is scaled 1.5 horizontally and 1.6 vertically.
		Bitmap bgImage = getResizedBitmap(bitmap, device_height, device_width);
		Bitmap final_bm = mergeImages(bgImage, bm);

		// now save the value in a file
		OutputStream fOut = null;

		if (final_bm != null) {
			try {

				String path = Environment.getExternalStorageDirectory() + "/"
						+ "DrawingDesk";

				// The millisecond timestamp gives each save its own file name.
				File file = new File(path, "Drawing Desk Art-"
						+ System.currentTimeMillis() + ".png");
				fOut = new FileOutputStream(file);

				final_bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
				fOut.flush();
				fOut.close();

				// insertImage copies the file into the media store. The returned URI string is
				// only logged.
				Log.e("ImagePath",
						"Image Path : "
								+ MediaStore.Images.Media.insertImage(
										getContentResolver(),
										file.getAbsolutePath(), file.getName(),
										file.getName()));

				Toast.makeText(getApplicationContext(), "Art Saved",
						Toast.LENGTH_LONG).show();

				allFiles = imagesFolder.listFiles();

			} catch (Exception e) {

				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Saving Error",
						Toast.LENGTH_LONG).show();

			}
		}

	}

	/**************************** SAVE IMAGE ENDS HERE ***********************/

	/**************************** SHARE IMAGE STARTS HERE ***********************/

	public void shareImage(View view) {
		Animation anima1 = AnimationUtils.loadAnimation(this,
				R.anim.button_animation);
		view.startAnimation(anima1);

		View v1 = findViewById(R.id.pro_desk_drawing_view);
		v1.setDrawingCacheEnabled(true);
		v1.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
				View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		v1.layout(0, 0, v1.getWidth(), v1.getHeight());
		v1.buildDrawingCache(true);
		Bitmap bm = Bitmap.createBitmap(v1.getDrawingCache());
		v1.setDrawingCacheEnabled(false);

		Resources res = getResources();
		Bitmap bitmap;
		if (cameraOrGalleryUsed) {

			canvas_bg_image.buildDrawingCache();

			bitmap = canvas_bg_image.getDrawingCache();

		} else {
			bitmap = BitmapFactory.decodeResource(res, current_res_id);
		}

		Bitmap bgImage = getResizedBitmap(bitmap, device_height, device_width);
		Bitmap final_bm = mergeImages(bgImage, bm);

		OutputStream fOut = null;

		if (final_bm != null) {
			try {

				String path = Environment.getExternalStorageDirectory() + "/"
						+ "DrawingDesk";
				String currentTime = String.valueOf(System.currentTimeMillis());
				File file = new File(path, "Drawing Desk Art-" + currentTime
						+ ".png");
				// path becomes the full file path so the shared file: URI points at the PNG just
				// written.
				path += "/Drawing Desk Art-" + currentTime + ".png";
				fOut = new FileOutputStream(file);

				final_bm.compress(Bitmap.CompressFormat.PNG, 100, fOut);
				fOut.flush();
				fOut.close();
				Log.e("ImagePath",
						"Image Path : "
								+ MediaStore.Images.Media.insertImage(
										getContentResolver(),
										file.getAbsolutePath(), file.getName(),
										file.getName()));

				System.out.println("Path iS........." + path);

				Intent share = new Intent(Intent.ACTION_SEND);
				share.setType("image/png");
				share.putExtra(Intent.EXTRA_SUBJECT,
						"My Drawing on Drawing Desk");
				share.putExtra(
						Intent.EXTRA_TEXT,
						"Hello Check out my Drawing Desk Art ..:)\n\n"
								+ "https://play.google.com/store/apps/details?id=com.dortedex.drawingdesk");
				share.putExtra(Intent.EXTRA_STREAM, Uri.parse("file:" + path));
				startActivity(Intent.createChooser(share, "Art Share"));

				Toast.makeText(getApplicationContext(), "Art Sharing",
						Toast.LENGTH_LONG).show();

				allFiles = imagesFolder.listFiles();

			} catch (Exception e) {

				e.printStackTrace();
				Toast.makeText(getApplicationContext(), "Sharing Error",
						Toast.LENGTH_LONG).show();

			}
		}

	}

	/**************************** SHARE IMAGE ENDS HERE ***********************/

	public Bitmap getResizedBitmap(Bitmap bm, int newHeight, int newWidth) {

		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = (float) newWidth / width;
		float scaleHeight = (float) newHeight / height;

		// CREATE A MATRIX FOR THE MANIPULATION
		Matrix matrix = new Matrix();
		// RESIZE THE BIT MAP
		matrix.postScale(scaleWidth, scaleHeight); // fills the screen, may
													// change aspect ratio of
													// the displayed image

		// "RECREATE" THE NEW BITMAP
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, false);
		return resizedBitmap;
	}

	/**
	 * Only the height is scaled and newWidth is not used. For example, an 800x600 bitmap with
	 * newHeight 1200 becomes 800x1200.
	 */
	public Bitmap getResizedBitmapGood(Bitmap bm, int newHeight, int newWidth) {

		int width = bm.getWidth();
		int height = bm.getHeight();
		float scaleWidth = 1;
		float scaleHeight = (float) newHeight / height;
		Matrix matrix = new Matrix();
		matrix.postScale(scaleWidth, scaleHeight);
		Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height,
				matrix, false);
		return resizedBitmap;
	}

	/**
	 * Connects to the media scanner as soon as it is constructed. When connected, it scans the
	 * last file in the array, or disconnects at once if there are none. When the scan finishes, it
	 * opens the scanned URI in a viewer and disconnects.
	 */
	public class SingleMediaScanner implements
			MediaScannerConnection.MediaScannerConnectionClient {
		private MediaScannerConnection mMs;
		private File[] mFile;

		public SingleMediaScanner(Context context, File[] f) {
			mFile = f;
			mMs = new MediaScannerConnection(context, this);
			mMs.connect();
		}

		public void onMediaScannerConnected() {
			if (mFile == null || mFile.length == 0) {
				mMs.disconnect();
				return;
			}
			mMs.scanFile(mFile[mFile.length - 1].getAbsolutePath(), null);
		}

		public void onScanCompleted(String path, Uri uri) {
			Intent intent = new Intent(Intent.ACTION_VIEW);
			intent.setData(uri);
			startActivity(intent);
			mMs.disconnect();
		}

	}

	/**
	 * The billing helper gets the result first, but the gallery check runs either way. A gallery
	 * result is only acted on when it is OK and carries data.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		if (mHelper == null
				|| !mHelper.handleActivityResult(requestCode, resultCode, data)) {
			super.onActivityResult(requestCode, resultCode, data);
		} else {
			Log.d("In App", "onActivityResult handled by IABUtil.");
		}
		if (requestCode == GALLERY_IMAGE_LOAD && resultCode == RESULT_OK
				&& null != data) {
			// Get the Image from data

			final Uri selectedImage = data.getData();

			new LoadImagesTask().execute(selectedImage);

		}

	}

	// to change the color of the line
	@Override
	public void colorChanged(int color) {
		mPaintPro.setColor(color);
	}

	/**
	 * Opening the picker ends stamp mode. OK applies the colour and remembers it for next time. If
	 * the eraser was active, the mode goes back to SRC, which also replaces any effect mode stored
	 * in pathMode; the mask filter is kept.
	 */
	public void colorPickerDialog(View view) {
		Animation anima1 = AnimationUtils.loadAnimation(this,
				R.anim.button_animation);
		view.startAnimation(anima1);
		isStampsSelected = false;

		AmbilWarnaDialog dialog = new AmbilWarnaDialog(this, currtentColor,
				new AmbilWarnaDialog.OnAmbilWarnaListener() {

					@Override
					public void onOk(AmbilWarnaDialog dialog, int color) {
						colorChanged(color);
						currtentColor = color;
						if (isEraserSelected) {
							isEraserSelected = false;

							pathMode = new PorterDuffXfermode(
									PorterDuff.Mode.SRC);
							mPaintPro.setXfermode(pathMode);

						}

					}

					@Override
					public void onCancel(AmbilWarnaDialog dialog) {
						// cancel was selected by the user
					}
				});

		dialog.show();
	}

	/**
	 * CLEAR makes strokes turn bitmap pixels transparent, so whatever lies beneath the drawing
	 * view shows through. pathMode is left untouched, so placing a stamp later restores the
	 * earlier effect.
	 */
	public void eraseDrawing(View view) {
		Animation anima1 = AnimationUtils.loadAnimation(this,
				R.anim.button_animation);
		view.startAnimation(anima1);
		isStampsSelected = false;
		isEraserSelected = true;

		mPaintPro.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
	}

	/**
	 * The mode is reset to SRC before the dialog appears, and it stays SRC even if the desk is not
	 * cleared. The mask filter is kept.
	 */
	public void clearDrawing(View view) {
		Animation anima1 = AnimationUtils.loadAnimation(this,
				R.anim.button_animation);
		view.startAnimation(anima1);
		isEraserSelected = false;

		pathMode = new PorterDuffXfermode(PorterDuff.Mode.SRC);

		mPaintPro.setXfermode(pathMode);

		confirmationToSaveBeforeNew().show();

	}

	// methods for purchases

	// Does the user have the premium upgrade?
	private boolean mIsPremium = false;

	// Verifies the developer payload of a purchase; every purchase is
	// currently accepted.
	boolean verifyDeveloperPayload(Purchase p) {
		String payload = p.getDeveloperPayload();

		return true;
	}

	// Updates the UI to reflect everything we know about the inventory.
	public void updateUi() {
		// ads and the "Hide Ads" button are only visible if the user is not
		// premium
		findViewById(R.id.pro_desk_adView)
				.setVisibility(mIsPremium ? View.GONE : View.VISIBLE);
		findViewById(R.id.btn_pro_desk_hide_ads)
				.setVisibility(!mIsPremium ? View.VISIBLE : View.GONE);

		if (MainActivity.sessionStarted) {
			try {
				mainLayout.invalidate();
			} catch (NullPointerException ex) {
				ex.printStackTrace();
			}
		}

	}

	// Enables or disables the "please wait" screen; currently does nothing.
	void setWaitScreen(boolean set) {
	}

	/**
	 * Purchase errors are logged only and not shown to the user.
	 */
	void complain(String message) {
		Log.e("In App", "**** Drawing Desk Error: " + message);
	}

	/**
	 * Shows the message in a dialog with a single OK button and logs it.
	 */
	void alert(String message) {
		AlertDialog.Builder bld = new AlertDialog.Builder(this);
		bld.setMessage(message);
		bld.setNeutralButton("OK", null);
		Log.d("In App", "Drawing Desk: " + message);
		bld.create().show();
	}

	// Load premium status
	void loadData() {
		mIsPremium = ReturningClass.getIsPremium(getApplicationContext());

		Log.d("In App", "Loaded data: Is Premium = "
				+ String.valueOf(mIsPremium));
	}

	// Save premium status in SharedPreferences
	void saveData() {
		// Writes the flag to this activity's private preferences under "hide_ads". commit() writes
		// synchronously.
		SharedPreferences sp = getPreferences(MODE_PRIVATE);
		SharedPreferences.Editor spe = sp.edit();
		spe.putBoolean("hide_ads", mIsPremium);
		spe.commit();
		Log.d("in App SP", "Saved data: Hide Ads = "
				+ String.valueOf(mIsPremium));

	}

	/**
	 * Shows a modal progress dialog, runs initialize() in doInBackground and dismisses the dialog
	 * afterwards.
	 */
	class InitializeDrawingView extends AsyncTask<String, String, String> {

		/**
		 * Before starting background thread Show Progress Dialog
		 * */
		private ProgressDialog pDialog;

		@Override
		protected void onPreExecute() {
			super.onPreExecute();
			pDialog = new ProgressDialog(ProDeskActivity.this);
			pDialog.setMessage("Loading Pro Desk...");
			pDialog.setIndeterminate(false);
			pDialog.setCancelable(false);
			pDialog.show();
		}

		/**
		 * Initializing the desk views
		 * */
		@Override
		protected String doInBackground(String... args) {
			// to avoid application not responding error

			try {
				// A runtime error inside initialize() is printed and swallowed, so the dialog is
				// still dismissed. The desk is then left partly wired.
				initialize();
			} catch (RuntimeException ex) {
				ex.printStackTrace();
			}

			return null;
		}

		/**
		 * After completing background task Dismiss the progress dialog
		 * **/
		@Override
		protected void onPostExecute(String file_url) {
			// dismiss the dialog once got all details

			if (pDialog != null) {
				pDialog.dismiss();
			}
		}

	}
}

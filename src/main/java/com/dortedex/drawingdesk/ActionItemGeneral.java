/*
 * Builds the picker entries for stamps, backgrounds and special effects, and maps a picked
 * position back to a full-size drawable resource id. The constructor first fills each category's
 * id lists. It then turns them into ActionItem lists by loading each thumbnail drawable through
 * the held Context, so each fill step must run before its create step. Within a category the lists
 * are parallel: position i in the full-size list, the thumbnail list and the ActionItem list all
 * refer to the same entry. That same i is passed as the ActionItem's first argument. Getters hand
 * out the built lists, and the id lookups read the full-size lists by that position.
 */
package com.dortedex.drawingdesk;

import android.content.Context;

import com.utils.ActionItem;

import java.util.ArrayList;

public class ActionItemGeneral {
	
	//stamp related lists
	ArrayList<ActionItem> stampActionitemList = new ArrayList<ActionItem>();  //large list for performing stamp stuff
	ArrayList<Integer> stampActionitemDrawables = new ArrayList<Integer>(); //list for storing ids all the stamps 
	ArrayList<Integer> stampActionitemDrawablesThumbs = new ArrayList<Integer>(); //list for storing ids of thumbnail images
	
	//background related lists
	ArrayList<ActionItem> backgroundActionitemList = new ArrayList<ActionItem>(); //large list for performing other background stuff
	ArrayList<Integer> backgroundActionitemDrawables = new ArrayList<Integer>(); //list for storing ids of all the backgrounds
	ArrayList<Integer> backgroundActionitemDrawablesThumbs = new ArrayList<Integer>(); //list for storing ids of thumbnail images


	//lists for special effects
	ArrayList<ActionItem> specialEffectsActionitemList = new ArrayList<ActionItem>();  //large list for performing special effects stuff
	ArrayList<Integer> specialEffectsActionitemDrawables = new ArrayList<Integer>();
	ArrayList<Integer> specialEffectsActionitemDrawablesThumbs = new ArrayList<Integer>(); //list for storing ids of thumbnail images
	ArrayList<String> specialEffectsActionitemDrawablesTexts = new ArrayList<String>(); //list for storing the texts of the special effects
	
	
	/**
	 * Only the create methods use it, to reach getResources. The constructor assigns it before any
	 * of them runs, and a null context makes the first getResources call throw a
	 * NullPointerException.
	 */
	Context context;
	
	/**
	 * The order is required: each create method walks lists that the matching add method fills, so
	 * swapping a pair would leave that category's ActionItem list empty.
	 */
	public ActionItemGeneral(Context context) {
		super();
		this.context=context;
		addStampDrawableIdstoList();
		createStamps();
		
		addBackgroundDrawableIdstoList();
		createBackgrounds();
		
		addspecialEffectsActionitemDrawableIdstoList();
		createSpecialEffects();
		
	}

	/**
	 * Appends 54 full-size ids and then 54 thumbnail ids, both in stamp1 to stamp54 order.
	 * createStamps reads the thumbnail at every full-size position, so each stamp added in the
	 * first block needs its thumbnail at the same position in the second block. Calling this again
	 * appends a second copy of every id.
	 */
	public void addStampDrawableIdstoList() {
		// ALL STAMPS COMES HERE THAT WOULD BE LOADED
		stampActionitemDrawables.add(R.drawable.stamp1);
		stampActionitemDrawables.add(R.drawable.stamp2);
		stampActionitemDrawables.add(R.drawable.stamp3);
		stampActionitemDrawables.add(R.drawable.stamp4);
		stampActionitemDrawables.add(R.drawable.stamp5);
		stampActionitemDrawables.add(R.drawable.stamp6);
		stampActionitemDrawables.add(R.drawable.stamp7);
		stampActionitemDrawables.add(R.drawable.stamp8);
		stampActionitemDrawables.add(R.drawable.stamp9);

		stampActionitemDrawables.add(R.drawable.stamp10);
		stampActionitemDrawables.add(R.drawable.stamp11);
		stampActionitemDrawables.add(R.drawable.stamp12);
		stampActionitemDrawables.add(R.drawable.stamp13);
		stampActionitemDrawables.add(R.drawable.stamp14);
		stampActionitemDrawables.add(R.drawable.stamp15);
		stampActionitemDrawables.add(R.drawable.stamp16);
		stampActionitemDrawables.add(R.drawable.stamp17);
		stampActionitemDrawables.add(R.drawable.stamp18);

		stampActionitemDrawables.add(R.drawable.stamp19);
		stampActionitemDrawables.add(R.drawable.stamp20);
		stampActionitemDrawables.add(R.drawable.stamp21);
		stampActionitemDrawables.add(R.drawable.stamp22);
		stampActionitemDrawables.add(R.drawable.stamp23);
		stampActionitemDrawables.add(R.drawable.stamp24);
		stampActionitemDrawables.add(R.drawable.stamp25);
		stampActionitemDrawables.add(R.drawable.stamp26);
		stampActionitemDrawables.add(R.drawable.stamp27);

		stampActionitemDrawables.add(R.drawable.stamp28);
		stampActionitemDrawables.add(R.drawable.stamp29);
		stampActionitemDrawables.add(R.drawable.stamp30);
		stampActionitemDrawables.add(R.drawable.stamp31);
		stampActionitemDrawables.add(R.drawable.stamp32);
		stampActionitemDrawables.add(R.drawable.stamp33);
		stampActionitemDrawables.add(R.drawable.stamp34);
		stampActionitemDrawables.add(R.drawable.stamp35);
		stampActionitemDrawables.add(R.drawable.stamp36);

		stampActionitemDrawables.add(R.drawable.stamp37);
		stampActionitemDrawables.add(R.drawable.stamp38);
		stampActionitemDrawables.add(R.drawable.stamp39);
		stampActionitemDrawables.add(R.drawable.stamp40);
		stampActionitemDrawables.add(R.drawable.stamp41);
		stampActionitemDrawables.add(R.drawable.stamp42);
		stampActionitemDrawables.add(R.drawable.stamp43);
		stampActionitemDrawables.add(R.drawable.stamp44);
		stampActionitemDrawables.add(R.drawable.stamp45);

		stampActionitemDrawables.add(R.drawable.stamp46);
		stampActionitemDrawables.add(R.drawable.stamp47);
		stampActionitemDrawables.add(R.drawable.stamp48);
		stampActionitemDrawables.add(R.drawable.stamp49);
		stampActionitemDrawables.add(R.drawable.stamp50);
		stampActionitemDrawables.add(R.drawable.stamp51);
		stampActionitemDrawables.add(R.drawable.stamp52);
		stampActionitemDrawables.add(R.drawable.stamp53);
		stampActionitemDrawables.add(R.drawable.stamp54);


// Now put all the thumb images of stamps in sequence as provided above in corresponding drawbale blocks
		
		
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp1);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp2);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp3);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp4); //4th
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp5);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp6);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp7);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp8);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp9);
		
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp10);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp11);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp12); //12
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp13);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp14);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp15);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp16);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp17);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp18);
		
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp19);		
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp20);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp21); //21
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp22);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp23);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp24); 
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp25);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp26);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp27);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp28);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp29);

		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp30);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp31); //31
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp32);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp33);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp34); 
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp35);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp36);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp37);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp38);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp39);

		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp40);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp41); //41
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp42);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp43);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp44); 
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp45);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp46);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp47);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp48);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp49);

		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp50);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp51); //51
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp52);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp53);
		stampActionitemDrawablesThumbs.add(R.drawable.btn_stamp54); 

	}

	/**
	 * Appends 24 full-size ids and 24 thumbnail ids. Position 0 holds gallery_btn in both lists,
	 * so bgN sits at position N rather than N-1. Like the stamp lists, the thumbnail list must be
	 * at least as long as the full-size list for createBackgrounds to succeed.
	 */
	public void addBackgroundDrawableIdstoList() {
		// ALL BACKGROUNDS COMES HERE THAT WOULD BE LOADED
		backgroundActionitemDrawables.add(R.drawable.gallery_btn);
		backgroundActionitemDrawables.add(R.drawable.bg1);
		backgroundActionitemDrawables.add(R.drawable.bg2);
		backgroundActionitemDrawables.add(R.drawable.bg3);
		backgroundActionitemDrawables.add(R.drawable.bg4);
		backgroundActionitemDrawables.add(R.drawable.bg5);
		backgroundActionitemDrawables.add(R.drawable.bg6);
		backgroundActionitemDrawables.add(R.drawable.bg7);
		backgroundActionitemDrawables.add(R.drawable.bg8);
		backgroundActionitemDrawables.add(R.drawable.bg9);

		backgroundActionitemDrawables.add(R.drawable.bg10);
		backgroundActionitemDrawables.add(R.drawable.bg11);
		backgroundActionitemDrawables.add(R.drawable.bg12);
		backgroundActionitemDrawables.add(R.drawable.bg13);
		backgroundActionitemDrawables.add(R.drawable.bg14);
		backgroundActionitemDrawables.add(R.drawable.bg15);
		backgroundActionitemDrawables.add(R.drawable.bg16);
		backgroundActionitemDrawables.add(R.drawable.bg17);
		backgroundActionitemDrawables.add(R.drawable.bg18);

		backgroundActionitemDrawables.add(R.drawable.bg19);
		backgroundActionitemDrawables.add(R.drawable.bg20);
		backgroundActionitemDrawables.add(R.drawable.bg21);
		backgroundActionitemDrawables.add(R.drawable.bg22);
		backgroundActionitemDrawables.add(R.drawable.bg23);
	
// Now put all the thumb images of backgrounds in sequence as provided above in corresponding drawbale blocks	
		
		backgroundActionitemDrawablesThumbs.add(R.drawable.gallery_btn);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg1_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg2_thumb);

		backgroundActionitemDrawablesThumbs.add(R.drawable.bg3_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg4_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg5_thumb);

		backgroundActionitemDrawablesThumbs.add(R.drawable.bg6_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg7_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg8_thumb);

		backgroundActionitemDrawablesThumbs.add(R.drawable.bg9_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg10_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg11_thumb);

		backgroundActionitemDrawablesThumbs.add(R.drawable.bg12_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg13_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg14_thumb);

		backgroundActionitemDrawablesThumbs.add(R.drawable.bg15_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg16_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg17_thumb);

		backgroundActionitemDrawablesThumbs.add(R.drawable.bg18_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg19_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg20_thumb);

		backgroundActionitemDrawablesThumbs.add(R.drawable.bg21_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg22_thumb);
		backgroundActionitemDrawablesThumbs.add(R.drawable.bg23_thumb); 
	}

	
	
	
	/**
	 * Fills only the thumbnail and text lists for effects, nine of each, and pairs them purely by
	 * position. Position 0 pairs se6 with "Normal", and position 4 pairs se1 with "Tail". A
	 * thumbnail added without a matching text makes createSpecialEffects throw
	 * IndexOutOfBoundsException.
	 */
	public void addspecialEffectsActionitemDrawableIdstoList() {
// Put all the thumb images of special effects here, in the same order as their texts below
		
		specialEffectsActionitemDrawablesThumbs.add(R.drawable.se6);
		specialEffectsActionitemDrawablesThumbs.add(R.drawable.se7);
		specialEffectsActionitemDrawablesThumbs.add(R.drawable.se8);
		specialEffectsActionitemDrawablesThumbs.add(R.drawable.se9);
		specialEffectsActionitemDrawablesThumbs.add(R.drawable.se1);
		specialEffectsActionitemDrawablesThumbs.add(R.drawable.se2);
		specialEffectsActionitemDrawablesThumbs.add(R.drawable.se3);
		specialEffectsActionitemDrawablesThumbs.add(R.drawable.se4);
		specialEffectsActionitemDrawablesThumbs.add(R.drawable.se5);

		

		// now add the texts of these special effects
		
		specialEffectsActionitemDrawablesTexts.add("Normal");
		specialEffectsActionitemDrawablesTexts.add("Blur");
		specialEffectsActionitemDrawablesTexts.add("Emboss");
		specialEffectsActionitemDrawablesTexts.add("Spiral");
		specialEffectsActionitemDrawablesTexts.add("Tail");
		specialEffectsActionitemDrawablesTexts.add("Zebra");
		specialEffectsActionitemDrawablesTexts.add("Multiply");
		specialEffectsActionitemDrawablesTexts.add("Path Only");
		specialEffectsActionitemDrawablesTexts.add("Last Layer");

		
	}
	
	

	/**
	 * Builds one ActionItem per full-size stamp id, with the index as its first argument and no
	 * text. The loop is bounded by the full-size list but reads the thumbnail list, so a shorter
	 * thumbnail list throws IndexOutOfBoundsException. Calling this again appends duplicate
	 * entries.
	 */
	public void createStamps() {
		for(int i=0;i<stampActionitemDrawables.size();i++)
		{
		// Only the thumbnail is loaded here. The full-size id stays in stampActionitemDrawables
		// until getStampResId is asked for that index. Resources.getDrawable throws
		// Resources.NotFoundException if an id does not name a drawable.
		stampActionitemList.add(new ActionItem(i,null,context.getResources().getDrawable(stampActionitemDrawablesThumbs.get(i))));
		}
		
	}
	
	/**
	 * Same pattern as createStamps over the 24 background positions. Entry 0 shows the gallery_btn
	 * image, and entry N shows bgN_thumb.
	 */
	public void createBackgrounds() {
		for(int i=0;i<backgroundActionitemDrawables.size();i++)
		{
		backgroundActionitemList.add(new ActionItem(i,null,context.getResources().getDrawable(backgroundActionitemDrawablesThumbs.get(i))));
		}
		
	}
	
	/**
	 * Unlike the other two create methods, this loop is bounded by the thumbnail list and takes
	 * each entry's text from the texts list at the same index.
	 */
	public void createSpecialEffects() {
		for(int i=0;i<specialEffectsActionitemDrawablesThumbs.size();i++)
		{
		specialEffectsActionitemList.add(new ActionItem(i,specialEffectsActionitemDrawablesTexts.get(i),context.getResources().getDrawable(specialEffectsActionitemDrawablesThumbs.get(i))));
		}
		
	}
	
	
	/**
	 * Returns the list object held by this instance, so a caller that adds, removes or reorders
	 * items changes what later calls here return. Reordering would also break the link between an
	 * item's position and the id passed to getStampResId.
	 */
	public ArrayList<ActionItem> getStampActionItemList()
	{
		return stampActionitemList;
	}
	
	/**
	 * Returns the held list itself. Its order matches backgroundActionitemDrawables, which
	 * getBackgroundResId reads by the same index.
	 */
	public ArrayList<ActionItem> getBackgrounActionItemList()
	{
		return backgroundActionitemList;
	}

	/**
	 * Returns the held list itself, with nine entries in the order of the texts list. There is no
	 * lookup method for effects, so a caller works from the item's index or text.
	 */
	public ArrayList<ActionItem> getSpecialEffectsActionItemList()
	{
		return specialEffectsActionitemList;
	}
	
	/**
	 * Expects the index given to the stamp's ActionItem, in the range 0 to 53. For example,
	 * getStampResId(0) returns R.drawable.stamp1 and getStampResId(53) returns R.drawable.stamp54.
	 * Any other value makes ArrayList.get throw IndexOutOfBoundsException.
	 */
	public Integer getStampResId(int id)
	{
		return stampActionitemDrawables.get(id);
	}
	
	/**
	 * Expects a background index from 0 to 23. getBackgroundResId(0) returns
	 * R.drawable.gallery_btn, not a background image, and getBackgroundResId(5) returns
	 * R.drawable.bg5. Values outside that range throw IndexOutOfBoundsException.
	 */
	public Integer getBackgroundResId(int id)
	{
		return backgroundActionitemDrawables.get(id);
	}
	
	
}

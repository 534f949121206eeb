/*
 * Binds the views of a pre-match fragment's layout into that fragment's fields, and later clears
 * them. The constructor first lets the base binding fill the inherited fields. It then looks up
 * each id in the supplied root view and assigns the result. unbind nulls the same fields in the
 * same order and finally delegates to the base unbind. Between the two calls the instance keeps
 * the fragment, so each runs once per bound view: bind while the fragment's view exists, unbind
 * before that view is dropped.
 */
package com.renrevik.app.esports.fragment;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renrevik.app.esports.R;
import com.renrevik.app.esports.view2.SelectItemsView;
import com.renrevik.app.esports.view2.SyncHorizontalScrollView;

public class MatchBeforeFragment_ViewBinding extends MatchBaseDataFragment_ViewBinding {
  /**
   * Holds the bound fragment until unbind, and is null afterwards; unbind relies on that null to
   * detect a second call.
   */
  private MatchBeforeFragment fragment;

  /**
   * Must run on the main thread, with source being the fragment's inflated root. Every id below
   * must exist in that layout with the given class, because findRequiredViewAsType throws when a
   * view is missing or of another type. Removing a view from the XML therefore fails here instead
   * of leaving a field null.
   */
  @UiThread
  public MatchBeforeFragment_ViewBinding(MatchBeforeFragment target, View source) {
    // Base fields are bound before this class's own, so they are already set when the lookups
    // below run.
    super(target, source);

    this.fragment = target;

    // The quoted field name is only used to build the exception message when the lookup fails.
    target.recyclerViewAd = Utils.findRequiredViewAsType(source, R.id.recyclerViewAd, "field 'recyclerViewAd'", RecyclerView.class);
    target.recyclerViewAdBottom = Utils.findRequiredViewAsType(source, R.id.recyclerViewAdBottom, "field 'recyclerViewAdBottom'", RecyclerView.class);
    // The SyncHorizontalScrollView fields come in pairs here, and again as A1/A2 and B1/B2 further
    // down. This binding only assigns them; any linking between a pair happens elsewhere.
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", SyncHorizontalScrollView.class);
    target.scrollView2 = Utils.findRequiredViewAsType(source, R.id.scrollView2, "field 'scrollView2'", SyncHorizontalScrollView.class);
    target.recyclerViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerViewLeft, "field 'recyclerViewLeft'", RecyclerView.class);
    // The field name and the id differ: recyclerView holds the view with id battle_rank_list, so
    // searching the layout by field name will not find it.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.battle_rank_list, "field 'recyclerView'", RecyclerView.class);
    target.layoutBattle = Utils.findRequiredViewAsType(source, R.id.layout_battle, "field 'layoutBattle'", LinearLayout.class);
    target.ivTopAteamIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_ateam_icon, "field 'ivTopAteamIcon'", ImageView.class);
    target.tvTopAteamName = Utils.findRequiredViewAsType(source, R.id.tv_top_ateam_name, "field 'tvTopAteamName'", TextView.class);
    target.ivTopBteamIcon = Utils.findRequiredViewAsType(source, R.id.iv_top_bteam_icon, "field 'ivTopBteamIcon'", ImageView.class);
    target.tvTopBteamName = Utils.findRequiredViewAsType(source, R.id.tv_top_bteam_name, "field 'tvTopBteamName'", TextView.class);
    target.recyclerProgressView = Utils.findRequiredViewAsType(source, R.id.recyclerProgressView, "field 'recyclerProgressView'", RecyclerView.class);
    target.tvRecentTitle = Utils.findRequiredViewAsType(source, R.id.tv_recent_title, "field 'tvRecentTitle'", TextView.class);
    target.llAtab = Utils.findRequiredViewAsType(source, R.id.ll_atab, "field 'llAtab'", LinearLayout.class);
    target.llAlist = Utils.findRequiredViewAsType(source, R.id.ll_alist, "field 'llAlist'", LinearLayout.class);
    target.scrollViewA1 = Utils.findRequiredViewAsType(source, R.id.scrollViewA1, "field 'scrollViewA1'", SyncHorizontalScrollView.class);
    target.scrollViewA2 = Utils.findRequiredViewAsType(source, R.id.scrollViewA2, "field 'scrollViewA2'", SyncHorizontalScrollView.class);
    target.recyclerAViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerAViewLeft, "field 'recyclerAViewLeft'", RecyclerView.class);
    target.recyclerAView = Utils.findRequiredViewAsType(source, R.id.recyclerAView, "field 'recyclerAView'", RecyclerView.class);
    target.ivAteamIcon = Utils.findRequiredViewAsType(source, R.id.iv_ateam_icon, "field 'ivAteamIcon'", ImageView.class);
    target.tvAteamName = Utils.findRequiredViewAsType(source, R.id.tv_ateam_name, "field 'tvAteamName'", TextView.class);
    target.llBtab = Utils.findRequiredViewAsType(source, R.id.ll_btab, "field 'llBtab'", LinearLayout.class);
    target.llBlist = Utils.findRequiredViewAsType(source, R.id.ll_blist, "field 'llBlist'", LinearLayout.class);
    target.scrollViewB1 = Utils.findRequiredViewAsType(source, R.id.scrollViewB1, "field 'scrollViewB1'", SyncHorizontalScrollView.class);
    target.scrollViewB2 = Utils.findRequiredViewAsType(source, R.id.scrollViewB2, "field 'scrollViewB2'", SyncHorizontalScrollView.class);
    target.recyclerBViewLeft = Utils.findRequiredViewAsType(source, R.id.recyclerBViewLeft, "field 'recyclerBViewLeft'", RecyclerView.class);
    target.recyclerBView = Utils.findRequiredViewAsType(source, R.id.recyclerBView, "field 'recyclerBView'", RecyclerView.class);
    target.ivBteamIcon = Utils.findRequiredViewAsType(source, R.id.iv_bteam_icon, "field 'ivBteamIcon'", ImageView.class);
    target.tvBteamName = Utils.findRequiredViewAsType(source, R.id.tv_bteam_name, "field 'tvBteamName'", TextView.class);
    target.tvHeroTitle = Utils.findRequiredViewAsType(source, R.id.tv_hero_title, "field 'tvHeroTitle'", TextView.class);
    target.llHeroContent = Utils.findRequiredViewAsType(source, R.id.ll_hero_content, "field 'llHeroContent'", LinearLayout.class);
    target.mSelectItems = Utils.findRequiredViewAsType(source, R.id.selectItems, "field 'mSelectItems'", SelectItemsView.class);
    target.hearoArecyclerView = Utils.findRequiredViewAsType(source, R.id.hearoArecyclerView, "field 'hearoArecyclerView'", RecyclerView.class);
    target.hearoBrecyclerView = Utils.findRequiredViewAsType(source, R.id.hearoBrecyclerView, "field 'hearoBrecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is nulled before any views are cleared. A
    // repeated call therefore reaches the exception instead of clearing an already-cleared
    // fragment.
    MatchBeforeFragment target = this.fragment;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.fragment = null;

    // Each field assigned in the constructor is reset to null, so the fragment keeps no references
    // to the views of a discarded layout. A field added to the constructor needs a matching line
    // here.
    target.recyclerViewAd = null;
    target.recyclerViewAdBottom = null;
    target.scrollView1 = null;
    target.scrollView2 = null;
    target.recyclerViewLeft = null;
    target.recyclerView = null;
    target.layoutBattle = null;
    target.ivTopAteamIcon = null;
    target.tvTopAteamName = null;
    target.ivTopBteamIcon = null;
    target.tvTopBteamName = null;
    target.recyclerProgressView = null;
    target.tvRecentTitle = null;
    target.llAtab = null;
    target.llAlist = null;
    target.scrollViewA1 = null;
    target.scrollViewA2 = null;
    target.recyclerAViewLeft = null;
    target.recyclerAView = null;
    target.ivAteamIcon = null;
    target.tvAteamName = null;
    target.llBtab = null;
    target.llBlist = null;
    target.scrollViewB1 = null;
    target.scrollViewB2 = null;
    target.recyclerBViewLeft = null;
    target.recyclerBView = null;
    target.ivBteamIcon = null;
    target.tvBteamName = null;
    target.tvHeroTitle = null;
    target.llHeroContent = null;
    target.mSelectItems = null;
    target.hearoArecyclerView = null;
    target.hearoBrecyclerView = null;

    // Base fields are released last, which reverses the constructor, where they were bound first.
    super.unbind();
  }
}

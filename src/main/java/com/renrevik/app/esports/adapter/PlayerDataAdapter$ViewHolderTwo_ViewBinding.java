/*
 * Binds the top divider and sixteen statistic text views of a PlayerDataAdapter.ViewHolderTwo row
 * to the holder's fields, then releases them. The constructor runs when ViewHolderTwo calls
 * ButterKnife.bind, so every field is filled before bindStatsItem writes text into it. unbind
 * nulls the same set of fields and can succeed only once, because clearing target is what marks
 * the binding as spent.
 */
package com.renrevik.app.esports.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renrevik.app.esports.R;

public class PlayerDataAdapter$ViewHolderTwo_ViewBinding implements Unbinder {
  /**
   * Kept until unbind. A null value here is the only sign that the bindings were already cleared.
   */
  private PlayerDataAdapter.ViewHolderTwo target;

  @UiThread
  public PlayerDataAdapter$ViewHolderTwo_ViewBinding(PlayerDataAdapter.ViewHolderTwo target,
      View source) {
    this.target = target;

    // vTopLine is fetched as a plain View, so any view class under v_top_line is accepted. All the
    // other ids must resolve to TextViews, and findRequiredViewAsType throws if a view is missing
    // or has another class.
    target.vTopLine = Utils.findRequiredView(source, R.id.v_top_line, "field 'vTopLine'");
    // Every id from here down must exist in the row inflated for this holder. PlayerDataAdapter
    // builds ViewHolderTwo for every view type other than 1, and type 2 uses
    // adapter_player_data_view_two. A single missing id stops the holder from being constructed.
    target.tvKda = Utils.findRequiredViewAsType(source, R.id.tv_kda, "field 'tvKda'", TextView.class);
    target.tv_game_count = Utils.findRequiredViewAsType(source, R.id.tv_game_count, "field 'tv_game_count'", TextView.class);
    target.tv_kill_average = Utils.findRequiredViewAsType(source, R.id.tv_kill_average, "field 'tv_kill_average'", TextView.class);
    target.tv_assist_average = Utils.findRequiredViewAsType(source, R.id.tv_assist_average, "field 'tv_assist_average'", TextView.class);
    target.tv_death_average = Utils.findRequiredViewAsType(source, R.id.tv_death_average, "field 'tv_death_average'", TextView.class);
    target.tv_last_hit_per_game = Utils.findRequiredViewAsType(source, R.id.tv_last_hit_per_game, "field 'tv_last_hit_per_game'", TextView.class);
    target.tv_gold_per_minute = Utils.findRequiredViewAsType(source, R.id.tv_gold_per_minute, "field 'tv_gold_per_minute'", TextView.class);
    target.tv_last_hit_per_minute = Utils.findRequiredViewAsType(source, R.id.tv_last_hit_per_minute, "field 'tv_last_hit_per_minute'", TextView.class);
    target.tv_most_kill_per_games = Utils.findRequiredViewAsType(source, R.id.tv_most_kill_per_games, "field 'tv_most_kill_per_games'", TextView.class);
    target.tv_most_death_per_games = Utils.findRequiredViewAsType(source, R.id.tv_most_death_per_games, "field 'tv_most_death_per_games'", TextView.class);
    target.tv_most_assist_per_games = Utils.findRequiredViewAsType(source, R.id.tv_most_assist_per_games, "field 'tv_most_assist_per_games'", TextView.class);
    target.tv_offered_rate = Utils.findRequiredViewAsType(source, R.id.tv_offered_rate, "field 'tv_offered_rate'", TextView.class);
    target.tv_damage_per_minute = Utils.findRequiredViewAsType(source, R.id.tv_damage_per_minute, "field 'tv_damage_per_minute'", TextView.class);
    target.tv_damage_percent = Utils.findRequiredViewAsType(source, R.id.tv_damage_percent, "field 'tv_damage_percent'", TextView.class);
    target.tv_damage_taken_minute = Utils.findRequiredViewAsType(source, R.id.tv_damage_taken_minute, "field 'tv_damage_taken_minute'", TextView.class);
    target.tv_damage_taken_percent = Utils.findRequiredViewAsType(source, R.id.tv_damage_taken_percent, "field 'tv_damage_taken_percent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlayerDataAdapter.ViewHolderTwo target = this.target;
    // Calling unbind twice throws IllegalStateException rather than silently returning.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // target is cleared before the fields, so even a later call that comes in partway still fails
    // the null check above.
    this.target = null;

    // After this the holder's view fields are all null. Binding the holder again through
    // bindStatsItem would then dereference null, so the holder must not be reused once unbound.
    target.vTopLine = null;
    target.tvKda = null;
    target.tv_game_count = null;
    target.tv_kill_average = null;
    target.tv_assist_average = null;
    target.tv_death_average = null;
    target.tv_last_hit_per_game = null;
    target.tv_gold_per_minute = null;
    target.tv_last_hit_per_minute = null;
    target.tv_most_kill_per_games = null;
    target.tv_most_death_per_games = null;
    target.tv_most_assist_per_games = null;
    target.tv_offered_rate = null;
    target.tv_damage_per_minute = null;
    target.tv_damage_percent = null;
    target.tv_damage_taken_minute = null;
    target.tv_damage_taken_percent = null;
  }
}

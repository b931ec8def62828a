/*
 * Keeps the day chart's list, title, four y-axis texts and eleven card views as final fields.
 * Seven more fields are added as second names for the first seven cards. The heart-rate day screen
 * can use topAnchor, pointTip and the others while other code uses cardOne onward, and both names
 * reach the same View object.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding for data_day_view, a multi-root layout: the day chart list, its title, the four y-axis
 * labels and the grid lines.
 */
public abstract class ReportBaseBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView yUnit1;

  @NonNull
  public final TextView yUnit2;

  @NonNull
  public final TextView yUnit3;

  @NonNull
  public final TextView yUnit4;

  @NonNull
  public final View cardOne;

  @NonNull
  public final View cardTwo;

  @NonNull
  public final View cardThree;

  @NonNull
  public final View cardFour;

  @NonNull
  public final View cardFive;

  @NonNull
  public final View cardSix;

  @NonNull
  public final View cardSeven;

  @NonNull
  public final View cardEight;

  @NonNull
  public final View cardNine;

  @NonNull
  public final View cardTen;

  @NonNull
  public final View cardEleven;
  // Names the heart-rate day screen uses for the views above.
  public final View topAnchor;
  public final View startAnchor;
  public final View rateAxisStart;
  public final View rateAxisEnd;
  public final View timeAxisStart;
  public final View timeAxisEnd;
  public final View pointTip;

  protected ReportBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, TextView tvTitle, TextView yUnit1, TextView yUnit2, TextView yUnit3,
      TextView yUnit4, View cardOne, View cardTwo, View cardThree, View cardFour, View cardFive,
      View cardSix, View cardSeven, View cardEight, View cardNine, View cardTen, View cardEleven) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.tvTitle = tvTitle;
    this.yUnit1 = yUnit1;
    this.yUnit2 = yUnit2;
    this.yUnit3 = yUnit3;
    this.yUnit4 = yUnit4;
    this.cardOne = cardOne;
    this.cardTwo = cardTwo;
    this.cardThree = cardThree;
    this.cardFour = cardFour;
    this.cardFive = cardFive;
    this.cardSix = cardSix;
    this.cardSeven = cardSeven;
    this.cardEight = cardEight;
    this.cardNine = cardNine;
    this.cardTen = cardTen;
    this.cardEleven = cardEleven;
    // The aliases are assigned only after the card fields, because a final field still reads null
    // before its own assignment. Moving these lines up would leave every alias null. cardEight to
    // cardEleven have no alias. The alias fields carry no NonNull mark, although they hold the
    // same views as the marked card fields.
    this.topAnchor = this.cardOne;
    this.startAnchor = this.cardTwo;
    this.rateAxisStart = this.cardThree;
    this.rateAxisEnd = this.cardFour;
    this.timeAxisStart = this.cardFive;
    this.timeAxisEnd = this.cardSix;
    this.pointTip = this.cardSeven;
  }
}

/*
 * Holds FilterMenuViewModel.buildFilterMap's locals across suspension, and resuming re-enters that
 * method with this object.
 */
package ixvelio.app.remove.screen.photoeditor.filter;

import java.util.Iterator;
import java.util.Map;

public final class FilterStateContinuation extends nk.c_2 {
  public FilterMenuViewModel viewModel;
  public Map sourceMap;
  public Iterator iterator;
  public Map resultMap;
  public String key;
  public Object result;
  public int label;
  public final FilterMenuViewModel outer;

  public FilterStateContinuation(final FilterMenuViewModel menuViewModel, final lk.f_2 continuation) {
    super(continuation);
    outer = menuViewModel;
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    // Sets the top bit of label (2^31, written as a negative int) after storing the resume value,
    // then re-enters buildFilterMap with null as its first argument.
    this.label |= -2147483648;
    return outer.buildFilterMap(null, this);
  }
}

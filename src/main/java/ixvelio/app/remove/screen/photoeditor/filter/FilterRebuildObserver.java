package ixvelio.app.remove.screen.photoeditor.filter;

/**
 * Every kind takes the same action: any change to the observed property asks the controller for a
 * new model build. So kind only separates instances.
 */
public final class FilterRebuildObserver extends xk.a_2 {
  public final int kind;
  public final FilterMenuEpoxyController controller;

  /**
   * The fields are assigned before the super call. That way afterChange cannot see a null
   * controller if the parent fires during construction.
   */
  public FilterRebuildObserver(ik.u_2 list, FilterMenuEpoxyController filterMenuEpoxyController, int n) {
    this.kind = n;
    this.controller = filterMenuEpoxyController;
    super(list);
  }

  @Override
  public final void afterChange(bl.u_2 delegatedProperty, Object ojbect, Object obj) {
    switch (this.kind) {
      case 3:
        hk.p_2.h(delegatedProperty, "property");
        this.controller.requestModelBuild();
        break;
      case 2:
        hk.p_2.h(delegatedProperty, "property");
        this.controller.requestModelBuild();
        break;
      case 1:
        hk.p_2.h(delegatedProperty, "property");
        this.controller.requestModelBuild();
        break;
      default:
        hk.p_2.h(delegatedProperty, "property");
        this.controller.requestModelBuild();
    }
  }
}

/*
 * Binds the eight required views of a labour person row, a CheckBox and seven text views, into a
 * LabourPersonAdapter.ViewHolder. It returns an Unbinder that nulls them. bind finds each id in
 * source and casts the view to the field's type, failing if an id is missing.
 */
package com.pridatec.anticorrosive.adapter;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

import com.pridatec.anticorrosive.R;

public class LabourPersonAdapter$ViewHolder$$ViewBinder<T extends LabourPersonAdapter.ViewHolder> implements ViewBinder<T> {
  @Override public Unbinder bind(Finder finder, T target, Object source) {
    // The unbinder exists before the lookups. It is only handed back if all eight required views
    // are found.
    Unbinder unbinder = createUnbinder(target);
    View view;
    // cb_person is cast to CheckBox, so the row layout must use a CheckBox or a subclass for that
    // id.
    view = finder.findRequiredView(source, R.id.cb_person, "field 'cbPerson'");
    target.cbPerson = finder.castView(view, R.id.cb_person, "field 'cbPerson'");
    view = finder.findRequiredView(source, R.id.tv_person_id, "field 'tvPersonId'");
    target.tvPersonId = finder.castView(view, R.id.tv_person_id, "field 'tvPersonId'");
    view = finder.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName'");
    target.tvPersonName = finder.castView(view, R.id.tv_person_name, "field 'tvPersonName'");
    view = finder.findRequiredView(source, R.id.tv_person_phone, "field 'tvPersonPhone'");
    target.tvPersonPhone = finder.castView(view, R.id.tv_person_phone, "field 'tvPersonPhone'");
    view = finder.findRequiredView(source, R.id.tv_person_content, "field 'tvPersonContent'");
    target.tvPersonContent = finder.castView(view, R.id.tv_person_content, "field 'tvPersonContent'");
    view = finder.findRequiredView(source, R.id.tv_person_time, "field 'tvPersonTime'");
    target.tvPersonTime = finder.castView(view, R.id.tv_person_time, "field 'tvPersonTime'");
    view = finder.findRequiredView(source, R.id.tv_person_sta, "field 'tvPersonSta'");
    target.tvPersonSta = finder.castView(view, R.id.tv_person_sta, "field 'tvPersonSta'");
    view = finder.findRequiredView(source, R.id.tv_person_details, "field 'tvPersonDetails'");
    target.tvPersonDetails = finder.castView(view, R.id.tv_person_details, "field 'tvPersonDetails'");
    return unbinder;
  }

  protected InnerUnbinder<T> createUnbinder(T target) {
    return new InnerUnbinder<>(target);
  }

  protected static class InnerUnbinder<T extends LabourPersonAdapter.ViewHolder> implements Unbinder {
    private T target;

    protected InnerUnbinder(T target) {
      this.target = target;
    }

    /**
     * Throws on a second call, because target is null once the first call has cleared the eight
     * fields.
     */
    @Override public final void unbind() {
      if (target == null) throw new IllegalStateException("Bindings already cleared.");
      unbind(target);
      target = null;
    }

    /**
     * Must list the same fields bind assigns. A field left out here keeps its view reference after
     * unbind.
     */
    protected void unbind(T target) {
      target.cbPerson = null;
      target.tvPersonId = null;
      target.tvPersonName = null;
      target.tvPersonPhone = null;
      target.tvPersonContent = null;
      target.tvPersonTime = null;
      target.tvPersonSta = null;
      target.tvPersonDetails = null;
    }
  }
}

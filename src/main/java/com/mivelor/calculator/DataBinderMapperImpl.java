/*
 * Turns a layout resource id plus its inflated root view or views into the generated
 * ViewDataBinding for that layout. The static table maps each known R.layout id to an index from 1
 * to 38. The single-view getDataBinder switches on that index and builds the matching binding only
 * after the root view's tag equals "layout/<name>_0"; it throws when the tag is missing or
 * different. The View[] overload serves only index 34, settings_item_content. getLayoutId goes the
 * other way, from a tag string to an R.layout id by reflection.
 */
package com.mivelor.calculator;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;


import java.util.ArrayList;
import java.util.List;

import app.binding.CurrencyChooserBinding;
import app.binding.KeypadBinding;
import app.binding.AppHeaderBinding;
import app.binding.RadioItemBinding;
import app.binding.ScientificKeypadBinding;
import app.binding.DecimalPlacesBinding;
import app.binding.CalculatorItemsBindingImpl;
import app.binding.CalculatorKeypadBindingImpl;
import app.binding.CurrencyListBindingImpl;
import app.binding.CalculatorKeypadBasicBindingImpl;
import app.binding.FragmentDiscountBindingImpl;
import app.binding.CalculatorActionsBindingImpl;
import app.binding.EditorBindingImpl;
import app.binding.MainScreenBindingImpl;
import app.binding.ItemsContainerBindingImpl;
import app.binding.DisplayTextBindingImpl;
import app.binding.SettingsBinding;
import app.binding.SettingsHeadingBinding;
import app.binding.SettingsItemBinding;
import app.binding.ToolbarBinding;
import app.binding.UnitConverterBinding;
import app.binding.UnitListBinding;
import app.binding.SettingsItemContentMergeBinding;
import app.binding.WebViewFragmentBinding;
import app.binding.RadioOptionBinding;
import app.binding.SettingsSwitchItemBinding;
import app.binding.EditorBinding;
import app.binding.KeyboardToggleBinding;
import app.binding.ButtonBinding;
import app.binding.HistoryListBinding;
import app.binding.MainMenuBinding;
import app.binding.CurrencyDiscountBinding;
import app.binding.FormattedTextBinding;
import app.binding.ToolbarBinding2;
import app.binding.QuantityGridBinding;
import app.binding.CalculatorKeypadBinding;
import app.binding.CurrencyItemBinding;

/**
 * Holds no instance state; every method reads only the static table, so any instance behaves the
 * same.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    // Maps layout resource ids to the index used when choosing a binding.
    public static final SparseIntArray layoutIds = new SparseIntArray(38);

    static {
        // Indices start at 1 and follow the alphabetical order of the layout names. Each index
        // must equal a case label in getDataBinder, so adding a layout in the middle means
        // renumbering both the puts and the cases.
        layoutIds.put(R.layout.activity_about, 1);
        layoutIds.put(R.layout.activity_currency_converter, 2);
        layoutIds.put(R.layout.activity_decimal_places, 3);
        layoutIds.put(R.layout.activity_discount_calculator, 4);
        layoutIds.put(R.layout.activity_main, 5);
        layoutIds.put(R.layout.activity_settings, 6);
        layoutIds.put(R.layout.activity_toolbar, 7);
        layoutIds.put(R.layout.activity_unit_converter, 8);
        layoutIds.put(R.layout.activity_web_view, 9);
        // An index that is put here but has no case with the same number below would make
        // getDataBinder return null for that layout without any error.
        layoutIds.put(R.layout.calculator_choose_item, 10);
        layoutIds.put(R.layout.calculator_items_other, 11);
        layoutIds.put(R.layout.calculator_items_unit, 12);
        layoutIds.put(R.layout.currency_item, 13);
        layoutIds.put(R.layout.currency_section, 14);
        layoutIds.put(R.layout.decimal_places_item, 15);
        // Indices 16 to 22 are the dialog layouts. As elsewhere, the number is only a switch key
        // and must match its case.
        layoutIds.put(R.layout.dialog_calculator_choose, 16);
        layoutIds.put(R.layout.dialog_currency_choose, 17);
        layoutIds.put(R.layout.dialog_fragment_base, 18);
        layoutIds.put(R.layout.dialog_quantity_choose, 19);
        layoutIds.put(R.layout.dialog_questionnaire, 20);
        layoutIds.put(R.layout.dialog_unit_choose, 21);
        layoutIds.put(R.layout.dialog_unit_choose_item, 22);
        layoutIds.put(R.layout.discount_editor_container, 23);
        layoutIds.put(R.layout.history, 24);
        layoutIds.put(R.layout.history_record, 25);
        layoutIds.put(R.layout.keyboard_currency_converter, 26);
        layoutIds.put(R.layout.keyboard_discount_calculator, 27);
        layoutIds.put(R.layout.keyboard_scientific, 28);
        layoutIds.put(R.layout.keyboard_simple, 29);
        layoutIds.put(R.layout.keyboard_unit_converter, 30);
        layoutIds.put(R.layout.quantity_section, 31);
        layoutIds.put(R.layout.settings_heading, 32);
        layoutIds.put(R.layout.settings_item, 33);
        // Index 34 is the only one the View[] overload of getDataBinder accepts, and its binding
        // constructor takes a View[].
        layoutIds.put(R.layout.settings_item_content, 34);
        layoutIds.put(R.layout.settings_item_switch, 35);
        layoutIds.put(R.layout.sub_toolbar, 36);
        layoutIds.put(R.layout.title_bar_main, 37);
        // The table holds 38 distinct ids; putting an id twice would overwrite its index rather
        // than add an entry.
        layoutIds.put(R.layout.title_bar_unit_converter, 38);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        ViewDataBinding viewDataBinding = null;
        // sdk holds the table index for layoutId, or 0 when the id was never put.
        int sdk = layoutIds.get(layoutId);
        // An unknown layoutId skips the tag check, and the method returns null without looking at
        // the view.
        if (sdk > 0) {
            Object requiredLayoutMap = view.getTag();
            // A known layout with no tag on its root fails here before the index is matched, so
            // the message does not name the layout.
            if (requiredLayoutMap == null) {
                throw new RuntimeException("view must have a tag");
            }
            // Every index from 1 to 38 has a case, and the table yields only those values or 0, so
            // this switch needs no default.
            switch (sdk) {
                case  1:
                    // The comparison is String.equals on the literal. A tag with another suffix,
                    // such as layout/activity_about_1, or a tag that is not a String goes to the
                    // throw.
                    if ("layout/activity_about_0".equals(requiredLayoutMap)) {
                        // A binding is constructed only after the tag matches, so a mismatched
                        // view never reaches a binding constructor.
                        viewDataBinding = new AppHeaderBinding(bindingComponent, view);
                    } else {
                        // The message names the layout for this index, here activity_about, plus
                        // whatever tag object was found.
                        throw new IllegalArgumentException("The tag for activity_about is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  2:
                    if ("layout/activity_currency_converter_0".equals(requiredLayoutMap)) {
                        // CurrencyConverterBinding is referred to by its full name because it is
                        // not among the imports.
                        viewDataBinding = new app.binding.CurrencyConverterBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for activity_currency_converter is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  3:
                    if ("layout/activity_decimal_places_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new DecimalPlacesBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for activity_decimal_places is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  4:
                    // The binding class for an index need not share the layout's name; index 4
                    // builds FragmentDiscountBindingImpl for activity_discount_calculator.
                    if ("layout/activity_discount_calculator_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new FragmentDiscountBindingImpl(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for activity_discount_calculator is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  5:
                    if ("layout/activity_main_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new MainScreenBindingImpl(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  6:
                    if ("layout/activity_settings_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new SettingsBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for activity_settings is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  7:
                    if ("layout/activity_toolbar_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new ToolbarBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for activity_toolbar is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  8:
                    if ("layout/activity_unit_converter_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new UnitConverterBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for activity_unit_converter is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  9:
                    if ("layout/activity_web_view_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new WebViewFragmentBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                // Indices 10 to 38 follow the same pattern: an exact tag match, then the binding
                // for that index, else IllegalArgumentException.
                case  10:
                    if ("layout/calculator_choose_item_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new ButtonBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for calculator_choose_item is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  11:
                    if ("layout/calculator_items_other_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new CurrencyDiscountBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for calculator_items_other is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  12:
                    if ("layout/calculator_items_unit_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new QuantityGridBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for calculator_items_unit is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  13:
                    if ("layout/currency_item_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new CurrencyItemBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for currency_item is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  14:
                    if ("layout/currency_section_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new CurrencyChooserBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for currency_section is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  15:
                    if ("layout/decimal_places_item_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new RadioItemBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for decimal_places_item is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  16:
                    // Apart from index 34, only the tag literal and the constructed class differ
                    // between cases; here index 16 builds CalculatorItemsBindingImpl.
                    if ("layout/dialog_calculator_choose_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new CalculatorItemsBindingImpl(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for dialog_calculator_choose is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  17:
                    if ("layout/dialog_currency_choose_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new CurrencyListBindingImpl(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for dialog_currency_choose is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  18:
                    if ("layout/dialog_fragment_base_0".equals(requiredLayoutMap)) {
                        // dialog_fragment_base uses CalculatorActionsBindingImpl, while sub_toolbar (case
                        // 36) uses KeyboardToggleBinding.
                        viewDataBinding = new CalculatorActionsBindingImpl(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for dialog_fragment_base is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  19:
                    if ("layout/dialog_quantity_choose_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new ItemsContainerBindingImpl(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for dialog_quantity_choose is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  20:
                    if ("layout/dialog_questionnaire_0".equals(requiredLayoutMap)) {
                        // Index 20, dialog_questionnaire, builds SettingsHeadingBinding, while
                        // index 32, settings_heading, builds DisplayTextBindingImpl. The mapping
                        // goes by index, not by matching names.
                        viewDataBinding = new SettingsHeadingBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for dialog_questionnaire is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  21:
                    if ("layout/dialog_unit_choose_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new UnitListBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for dialog_unit_choose is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  22:
                    if ("layout/dialog_unit_choose_item_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new RadioOptionBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for dialog_unit_choose_item is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  23:
                    // Index 23 builds EditorBinding, while index 31, quantity_section, builds
                    // EditorBindingImpl. They are distinct imported classes, so each index must
                    // keep its own.
                    if ("layout/discount_editor_container_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new EditorBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for discount_editor_container is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  24:
                    if ("layout/history_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new HistoryListBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for history is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  25:
                    if ("layout/history_record_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new FormattedTextBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for history_record is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  26:
                    if ("layout/keyboard_currency_converter_0".equals(requiredLayoutMap)) {
                        // Keyboard layouts 26 to 30 each get their own class:
                        // CalculatorKeypadBinding, KeypadBinding, ScientificKeypadBinding,
                        // CalculatorKeypadBindingImpl and CalculatorKeypadBasicBindingImpl.
                        viewDataBinding = new CalculatorKeypadBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for keyboard_currency_converter is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  27:
                    if ("layout/keyboard_discount_calculator_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new KeypadBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for keyboard_discount_calculator is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  28:
                    if ("layout/keyboard_scientific_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new ScientificKeypadBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for keyboard_scientific is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  29:
                    if ("layout/keyboard_simple_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new CalculatorKeypadBindingImpl(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for keyboard_simple is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  30:
                    if ("layout/keyboard_unit_converter_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new CalculatorKeypadBasicBindingImpl(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for keyboard_unit_converter is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  31:
                    if ("layout/quantity_section_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new EditorBindingImpl(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for quantity_section is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  32:
                    if ("layout/settings_heading_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new DisplayTextBindingImpl(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for settings_heading is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  33:
                    if ("layout/settings_item_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new SettingsItemBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for settings_item is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  34:
                    if ("layout/settings_item_content_0".equals(requiredLayoutMap)) {
                        // This binding's constructor takes a View[], so the single root is wrapped
                        // in a one-element array. The View[] overload below builds the same class
                        // from all the roots.
                        viewDataBinding = new SettingsItemContentMergeBinding(bindingComponent, new View[]{view});
                    } else {
                        throw new IllegalArgumentException("The tag for settings_item_content is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  35:
                    if ("layout/settings_item_switch_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new SettingsSwitchItemBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for settings_item_switch is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  36:
                    if ("layout/sub_toolbar_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new KeyboardToggleBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for sub_toolbar is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  37:
                    if ("layout/title_bar_main_0".equals(requiredLayoutMap)) {
                        viewDataBinding = new MainMenuBinding(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for title_bar_main is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
                case  38:
                    if ("layout/title_bar_unit_converter_0".equals(requiredLayoutMap)) {
                        // Index 38 uses ToolbarBinding2, a class distinct from the ToolbarBinding
                        // used by index 7, activity_toolbar.
                        viewDataBinding = new ToolbarBinding2(bindingComponent, view);
                    } else {
                        throw new IllegalArgumentException("The tag for title_bar_unit_converter is invalid. Received: " + requiredLayoutMap);
                    }
                    break;
            }
        }
        // null here means layoutId was not in the table; every known layout either gets a binding
        // or throws.
        return viewDataBinding;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        ViewDataBinding viewDataBinding = null;
        if (views.length != 0 && layoutIds.get(layoutId) > 0) {
            Object requiredLayoutMap = views[0].getTag();
            if (requiredLayoutMap == null) {
                throw new RuntimeException("view must have a tag");
            } else if (layoutIds.get(layoutId) != 34) {
                return null;
            } else {
                if ("layout/settings_item_content_0".equals(requiredLayoutMap)) {
                    // All views are passed on, not just views[0], whose tag was the one checked.
                    viewDataBinding = new SettingsItemContentMergeBinding(bindingComponent, views);
                } else {
                    // A wrong tag on views[0] throws even though the id is known, as in the
                    // single-view method.
                    throw new IllegalArgumentException("The tag for settings_item_content is invalid. Received: " + requiredLayoutMap);
                }
            }
        }
        return viewDataBinding;
    }

    @Override
    public int getLayoutId(String tag) {
        // Tags read "layout/<name>_0"; the id is R.layout.<name> when this mapper knows it.
        if (tag == null || !tag.startsWith("layout/") || tag.lastIndexOf('_') < 7) {
            // Reached for a null tag, a tag without the layout/ prefix, or a tag with no '_' after
            // the prefix. In that last case lastIndexOf gives -1, and substring(7, -1) would
            // throw.
            return 0;
        }
        try {
            // getInt(null) reads the static field. A name with no such field, including the empty
            // name from "layout/_0", throws NoSuchFieldException, which is caught below as 0.
            int layoutId = R.layout.class.getField(tag.substring(7, tag.lastIndexOf('_'))).getInt(null);
            // A field that exists in R.layout but was never put in the table still yields 0.
            return layoutIds.get(layoutId) > 0 ? layoutId : 0;
        } catch (ReflectiveOperationException e) {
            return 0;
        }
    }

    @Override
    public String convertBrIdToString(int localId) {
        // The bindings call BR ids as literals and no BR class is generated.
        return null;
    }
}

/*
 * Abstract base for the scientific keypad binding: it holds thirty-five CenterTextButton keys and
 * their GridLayout as final fields, keeps the MainViewModel set through the abstract setter, and
 * inflates the keyboard_scientific layout through DataBindingUtil. The keys are numbered key1 to
 * key35 in the order the constructor receives them.
 */
package app.binding;

import android.view.View;
import android.widget.GridLayout;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.mivelor.calculator.common.view.CenterTextButton;

import app.ui.listeners.MainViewModel;

public abstract class BaseScientificKeypadBinding extends ViewDataBinding {

    // static fields
    public static final int NO_VALUE = 0;

    // members
    public final CenterTextButton key1;
    public final CenterTextButton key2;
    public final CenterTextButton key3;
    public final CenterTextButton key4;
    public final CenterTextButton key5;
    public final CenterTextButton key6;
    public final CenterTextButton key7;
    public final CenterTextButton key8;
    public final CenterTextButton key9;
    public final CenterTextButton key10;
    public final CenterTextButton key11;
    public final CenterTextButton key12;
    public final CenterTextButton key13;
    public final CenterTextButton key14;
    public final CenterTextButton key15;
    public final CenterTextButton key16;
    public final CenterTextButton key17;
    public final CenterTextButton key18;
    public final CenterTextButton key19;
    public final CenterTextButton key20;
    public final CenterTextButton key21;
    public final CenterTextButton key22;
    public final CenterTextButton key23;
    public final CenterTextButton key24;
    public final CenterTextButton key25;
    public final CenterTextButton key26;
    public final CenterTextButton key27;
    public final CenterTextButton key28;
    public final CenterTextButton key29;
    public final CenterTextButton key30;
    public final CenterTextButton key31;
    public final CenterTextButton key32;
    public final CenterTextButton key33;
    public final CenterTextButton key34;
    public final CenterTextButton key35;
    public final GridLayout keypadGrid;
    /**
     * Not final: the subclass setter replaces it, and it stays null until the first call.
     */
    public MainViewModel viewModel;

    // constructors
    public BaseScientificKeypadBinding(Object _bindingComponent, View _root, CenterTextButton key1,
                                       CenterTextButton key2, CenterTextButton key3,
                                       CenterTextButton key4, CenterTextButton key5,
                                       CenterTextButton key6, CenterTextButton key7,
                                       CenterTextButton key8, CenterTextButton key9,
                                       CenterTextButton key10, CenterTextButton key11,
                                       CenterTextButton key12, CenterTextButton key13,
                                       CenterTextButton key14, CenterTextButton key15,
                                       CenterTextButton key16, CenterTextButton key17,
                                       CenterTextButton key18, CenterTextButton key19,
                                       CenterTextButton key20, CenterTextButton key21,
                                       CenterTextButton key22, CenterTextButton key23,
                                       CenterTextButton key24, CenterTextButton key25,
                                       CenterTextButton key26, CenterTextButton key27,
                                       CenterTextButton key28, CenterTextButton key29,
                                       CenterTextButton key30, CenterTextButton key31,
                                       CenterTextButton key32, CenterTextButton key33,
                                       CenterTextButton key34, CenterTextButton key35,
                                       GridLayout keypadGrid) {
        // Zero observed local fields, so the view model is not watched for changes through this
        // base.
        super(_bindingComponent, _root, 0);
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.key10 = key10;
        this.key11 = key11;
        this.key12 = key12;
        this.key13 = key13;
        this.key14 = key14;
        this.key15 = key15;
        this.key16 = key16;
        this.key17 = key17;
        this.key18 = key18;
        this.key19 = key19;
        this.key20 = key20;
        this.key21 = key21;
        this.key22 = key22;
        this.key23 = key23;
        this.key24 = key24;
        this.key25 = key25;
        this.key26 = key26;
        this.key27 = key27;
        this.key28 = key28;
        this.key29 = key29;
        this.key30 = key30;
        this.key31 = key31;
        this.key32 = key32;
        this.key33 = key33;
        this.key34 = key34;
        this.key35 = key35;
        // The grid is the last argument, after all thirty-five keys; a caller passing views from a
        // mapped array must follow this order.
        this.keypadGrid = keypadGrid;
    }

    // public methods
    public abstract void setViewModel(MainViewModel viewModel);

    /**
     * DataBindingUtil.inflate returns the binding created for keyboard_scientific. attachToRoot
     * decides whether the inflated tree is added to root or only takes its layout parameters.
     */
    public static BaseScientificKeypadBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, com.mivelor.calculator.R.layout.keyboard_scientific, root, attachToRoot);
    }
}

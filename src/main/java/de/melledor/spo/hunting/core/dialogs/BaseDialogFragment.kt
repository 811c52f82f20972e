package de.melledor.spo.hunting.core.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import de.melledor.spo.hunting.R
import io.reactivex.disposables.CompositeDisposable

/**
 * Base dialog for application.
 */
abstract class BaseDialogFragment<TBinding : ViewDataBinding> : DialogFragment() {
    /**
     * Cleared through d() in onDestroy, so it outlives view recreation.
     */
    val destroyDisposables: CompositeDisposable = CompositeDisposable()
    /**
     * Cleared through d() in onDestroyView, for work tied to the current view.
     */
    val viewDisposables: CompositeDisposable = CompositeDisposable()
    /** The names the subclasses read destroyDisposables and viewDisposables under. */
    val disposeBag: CompositeDisposable get() = destroyDisposables
    val activeStateDisposeBag: CompositeDisposable get() = viewDisposables
    protected open val themeResId = R.style.AppTheme_DialogTheme

    /**
     * Assigned in onCreateView; reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: TBinding
        private set

    @LayoutRes
    protected abstract fun getLayoutId(): Int
    protected open fun initData() = initViewModel()
    /** The name some subclasses give initData. */
    protected open fun initViewModel() {}
    protected abstract fun initViews(savedInstanceState: Bundle?)

    /**
     * Closes the dialog; with allowStateLoss it also closes after the state was saved. The callers
     * pass fromOnDismiss false: they close the dialog themselves, not from onDismiss.
     */
    fun dismissDialog(allowStateLoss: Boolean = false, fromOnDismiss: Boolean = false) {
        if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate; initData follows it, before any view exists.
        setStyle(DialogFragment.STYLE_NORMAL, themeResId)
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        // Runs after binding is assigned, so subclasses can use binding here.
        initViews(savedInstanceState)
        return binding.root
    }

    /**
     * Final so subclasses cannot skip this cleanup.
     */
    final override fun onDestroyView() {
        super.onDestroyView()
        viewDisposables.clear()
    }

    final override fun onDestroy() {
        super.onDestroy()
        destroyDisposables.clear()
    }
}

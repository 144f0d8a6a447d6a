package com.yunyuan.baselib.base.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import com.yunyuan.baselib.base.mvp.mosby.MvpView;
import com.yunyuan.baselib.rxbus.RxBus2;
import com.yunyuan.baselib.view.LoadingLayout;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * A fragment with a presenter made from its second type argument and a view binding from
 * getLayoutBind. Bus listeners added in registerEvents live until the view is destroyed.
 */
public abstract class BaseMvpFragment<V extends MvpView, P extends BasePresenter<V>, B extends ViewBinding>
        extends Fragment implements MvpView {

    protected B binding;
    protected P presenter;
    private final CompositeDisposable disposables = new CompositeDisposable();

    protected abstract B getLayoutBind(ViewGroup parent);

    protected abstract void assignViews(View view);

    protected abstract void registerEvents();

    @SuppressWarnings("unchecked")
    protected P createPresenter() {
        Type type = getClass().getGenericSuperclass();
        while (!(type instanceof ParameterizedType)) {
            type = ((Class<?>) type).getGenericSuperclass();
        }
        try {
            return ((Class<P>) ((ParameterizedType) type).getActualTypeArguments()[1])
                    .getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = createPresenter();
        presenter.attachView((V) this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        binding = getLayoutBind(container);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        assignViews(view);
        registerEvents();
    }

    public <T> void addRxBusListener(Class<T> clazz, Consumer<T> onEvent) {
        disposables.add(RxBus2.getDefault().toObservable(clazz)
                .observeOn(AndroidSchedulers.mainThread()).subscribe(onEvent));
    }

    public void showLoadingView() {
        LoadingLayout layout = findLoadingLayout(getView());
        if (layout != null) layout.showLoading();
    }

    public void showEmptyView() {
        LoadingLayout layout = findLoadingLayout(getView());
        if (layout != null) layout.showEmpty();
    }

    public void showErrorView() {
        LoadingLayout layout = findLoadingLayout(getView());
        if (layout != null) layout.showError();
    }

    public void showContentView() {
        LoadingLayout layout = findLoadingLayout(getView());
        if (layout != null) layout.showContent();
    }

    @Nullable
    private static LoadingLayout findLoadingLayout(@Nullable View view) {
        if (view instanceof LoadingLayout) return (LoadingLayout) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                LoadingLayout found = findLoadingLayout(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Override
    public void onDestroyView() {
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.destroy();
        super.onDestroy();
    }
}

/*
 * Shows one tab of the user's orders, filtered by the order status given at creation, with
 * pull-to-refresh and load-more paging. Each request goes to NativeOrderPresenter, which answers
 * through the view callbacks (showList, the loadMore methods, noData and the loading pair). Cancel
 * and confirm-receive ask for confirmation first. On success they post an OrderChangedEvent, which
 * onOrderChangedEvent answers by reloading page one. Paying starts with a presenter call, and its
 * result comes back through goToPay(OrderToPayBean, int).
 */
package com.ixmerex.mbstore.ui.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mbstore.ixmerex.baselib.utils.EmptyUtil;
import com.ixmerex.mbstore.R;
import com.ixmerex.mbstore.base.BaseFragment;
import com.ixmerex.mbstore.bean.NativeOrderBean;
import com.ixmerex.mbstore.bean.OrderToPayBean;
import com.ixmerex.mbstore.event.OrderChangedEvent;
import com.ixmerex.mbstore.ui.commodity.activity.CommentActivity;
import com.ixmerex.mbstore.ui.commodity.activity.PaymentActivity;
import com.ixmerex.mbstore.ui.mine.activity.LogisticsActivity;
import com.ixmerex.mbstore.ui.mine.activity.OrderDetailActivity;
import com.ixmerex.mbstore.ui.mine.adapter.NativeOrderShopAdapter;
import com.ixmerex.mbstore.ui.mine.contract.NativeOrderContract;
import com.ixmerex.mbstore.ui.mine.model.NativeOrderModel;
import com.ixmerex.mbstore.ui.mine.presenter.NativeOrderPresenter;
import com.ixmerex.mbstore.view.dialog.CommonDialog;
import com.ixmerex.mbstore.view.widget.BlankView;
import com.ixmerex.mbstore.view.widget.LinearLayoutDivider;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NativeOrderContentFragment extends BaseFragment<NativeOrderModel, NativeOrderPresenter>
        implements NativeOrderContract.View {
    /**
     * Action codes for showConfirmDialog. Each code picks both the dialog message and the
     * presenter call made on confirm.
     */
    private static final int TYPE_CANCEL_ORDER = 1;
    private static final int TYPE_CONFIRM_RECEIVE = 2;
    @BindView(R.id.swipe_refresh_layout)
    SwipeRefreshLayout refreshLayout;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    /**
     * Empty-state view, built once in initEmptyView and handed to the adapter by noData.
     */
    private BlankView noData;

    private NativeOrderShopAdapter mAdapter;
    /**
     * Status filter read from the arguments in initView. Every list request sends it: the first
     * load, a swipe, a load-more and an order-changed event.
     */
    private String mOrderStatus;

    /**
     * Create the fragment through this method. initView reads the "orderStatus" argument back, so
     * a fragment without arguments fails there.
     */
    public static NativeOrderContentFragment newInstance(String orderStatus) {
        NativeOrderContentFragment fragment = new NativeOrderContentFragment();
        Bundle bundle = new Bundle();
        bundle.putString("orderStatus", orderStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_recycler_view, container, false);
    }

    @Override
    public void initView() {
        // Attach the presenter before anything can call it, because the first load below and every
        // listener route their results back through this view.
        presenter.attachView(model, this);
        initRecyclerView();
        initEmptyView();
        mOrderStatus = EmptyUtil.checkString(getArguments().getString("orderStatus"));
        refreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                presenter.getOrderList(mOrderStatus, true);
            }
        });
        // The first load passes isRefresh true, so showList replaces the adapter data rather than
        // appending to it.
        presenter.getOrderList(mOrderStatus, true);
    }

    private void initEmptyView() {
        noData = new BlankView(getActivity());
        noData.setRes(R.string.blank_order, R.mipmap.no_order_data, 0);
        // The button is hidden, so the empty state shows only its text and image.
        noData.getButton().setVisibility(View.GONE);
    }

    private void initRecyclerView() {
        // The adapter starts with no data. Content arrives only through showList.
        mAdapter = new NativeOrderShopAdapter(null);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // false asks the presenter for the next page, which showList then appends.
                presenter.getOrderList(mOrderStatus, false);
            }
        }, recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), OrientationHelper.VERTICAL, false));
        recyclerView.addItemDecoration(
                new LinearLayoutDivider(getContext(), OrientationHelper.VERTICAL, R.drawable.bg_light_gray_divider));
        recyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list. The order id goes to the detail screen
                // under "id".
                NativeOrderBean bean = (NativeOrderBean) adapter.getData().get(position);
                Intent intent = new Intent(getActivity(), OrderDetailActivity.class);
                intent.putExtra("id", bean.getId());
                getActivity().startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The view's id is not checked, so a click on any child view opens the comment
                // screen with the whole order bean.
                NativeOrderBean item = (NativeOrderBean) adapter.getItem(position);
                Intent intent = new Intent(activity, CommentActivity.class);
                intent.putExtra("bean", item);
                startActivity(intent);
            }
        });
        mAdapter.setAllInOneListener(new NativeOrderShopAdapter.AllInOneListener() {
            @Override
            public void cancelOrder(NativeOrderBean bean) {
                showConfirmDialog(bean, TYPE_CANCEL_ORDER);
            }

            @Override
            public void checkLogistics(NativeOrderBean bean) {
                Intent intent = new Intent(getActivity(), LogisticsActivity.class);
                // The logistics screen takes the express number under "id" and the express company
                // under "type".
                intent.putExtra("id", bean.getExpressNum());
                intent.putExtra("type", bean.getExpressCompany());
                getActivity().startActivity(intent);
            }

            @Override
            public void confirmReceive(NativeOrderBean bean) {
                showConfirmDialog(bean, TYPE_CONFIRM_RECEIVE);
            }

            @Override
            public void goToPay(NativeOrderBean bean) {
                // Paying is not opened here. The presenter prepares the order first, and its
                // result reaches goToPay(OrderToPayBean, int).
                presenter.payOrder(bean.getId(), bean.getJifunpayMoney());
            }
        });
    }

    /**
     * The message is picked by type. The right button dismisses the dialog and then runs the
     * matching presenter call, and the left button only dismisses it. Any other type shows the
     * confirm-receive text and does nothing on confirm.
     */
    private void showConfirmDialog(NativeOrderBean item, int type) {
        CommonDialog commonDialog = new CommonDialog();
        String msg = getString(type == TYPE_CANCEL_ORDER ? R.string.are_u_sure_cancel_order :
                R.string.are_u_sure_confirm_receive);
        commonDialog.createDialog(getContext(), "", msg);
        commonDialog.setCommonDialogListener(new CommonDialog.CommonDialogListener() {
            @Override
            public void onCommonDialogRightListener(View v) {
                commonDialog.dismiss();
                if (type == TYPE_CANCEL_ORDER) {
                    presenter.cancelOrder(item.getId());
                } else if (type == TYPE_CONFIRM_RECEIVE) {
                    presenter.confirmReceive(item.getId());
                }
            }

            @Override
            public void onCommonDialogLeftListener(View v) {
                commonDialog.dismiss();
            }
        });
        commonDialog.show();
    }

    @Override
    public void showList(List<NativeOrderBean> list, boolean isRefresh) {
        // true replaces the current list with the first page, and false appends a further page.
        if (isRefresh) {
            mAdapter.setNewData(list);
        } else {
            mAdapter.addData(list);
        }
    }

    /**
     * 定义响应EventBus消息的方法，在UI线程中执行
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onOrderChangedEvent(OrderChangedEvent event) {
        // Reloads from page one with the same status, so the list matches the server after another
        // screen changes an order.
        presenter.getOrderList(mOrderStatus, true);
    }

    @Override
    public void cancelSuccess() {
        // Every tab, this one included, reloads from page one so the changed order shows its new state.
        EventBus.getDefault().post(new OrderChangedEvent());
    }

    @Override
    public void confirmReceiveSuccess() {
        // Same as cancelSuccess: a confirmed receipt also triggers the reload from page one.
        EventBus.getDefault().post(new OrderChangedEvent());
    }

    @Override
    public void goToPay(OrderToPayBean bean, int jifen) {
        Intent intent = new Intent(getActivity(), PaymentActivity.class);
        intent.putExtra("orderToPayBean", bean);
        // The points value returned by the presenter goes to the payment screen under "jifen".
        intent.putExtra("jifen", jifen);
        startActivity(intent);
    }

    @Override
    public void showLoading(String msg) {
        // The swipe spinner doubles as the loading indicator for presenter requests.
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void dismissLoading() {
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreComplete() {
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreFail() {
        mAdapter.loadMoreFail();
    }

    @Override
    public void loadMoreEnd() {
        mAdapter.loadMoreEnd();
    }

    /**
     * isSetEmptyView is ignored, and the empty view is always set.
     */
    @Override
    public void noData(boolean isSetEmptyView) {
        mAdapter.setEmptyView(noData);
    }
}

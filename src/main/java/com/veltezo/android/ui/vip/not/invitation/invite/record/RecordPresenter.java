/*
 * Loads the exchange records and turns each QueryConsumeRecordBean into a RecordItem for the view.
 * loadRecords subscribes to the model's Observable through ApiManager and registers the
 * subscription with rxManager. On success the converted list always reaches showRecords, even when
 * it is empty.
 */
package com.veltezo.android.ui.vip.not.invitation.invite.record;

import com.veltezo.android.base.common.MoneyFormatter;
import com.veltezo.android.base.net.ApiManager;
import com.veltezo.android.base.net.BaseHttpObserver;
import com.veltezo.android.bean.QueryConsumeRecordBean;

import java.util.ArrayList;
import java.util.List;

public class RecordPresenter extends RecordContract.Presenter {
    @Override
    public void loadRecords() {
        view.showLoading();
        // The observer is created with the view, and ApiManager.subscribe wires it to the model's
        // request.
        rxManager.addDisposable(ApiManager.getInstance().subscribe(model.fetchRecords(), new BaseHttpObserver<List<QueryConsumeRecordBean>>(view) {
            @Override
            public void onSuccess(List<QueryConsumeRecordBean> list) {
                List<RecordItem> records = new ArrayList<>();
                    // A null server list turns into an empty records list, which makes the
                    // activity show its empty view.
                    if (list != null) {
                        for (QueryConsumeRecordBean consumeRecord : list) {
                            RecordItem record = new RecordItem(
                                consumeRecord.getSquareImageLink(),
                                consumeRecord.getProductName(),
                                    MoneyFormatter.format(consumeRecord.getNumber()),
                                consumeRecord.getCreateTime()
                            );
                            records.add(record);
                        }
                    }
                RecordPresenter.this.view.showRecords(records);
            }

            @Override
            public void onStart() {
                RecordPresenter.this.view.hideLoading();
            }
        }));
    }
}

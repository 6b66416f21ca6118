/*
 * Lets the list presenter hand a parsed page of knowledge items back to its view.
 */
package com.veltezo.android.ui.konwladge_list;

import com.veltezo.android.bean.KnowledgeBean;
import com.evdazo.ynh_base.mvp.view.IBaseView;

public interface IKnowledgeListView extends IBaseView {

    void getKnowledgeDataSuccess(KnowledgeBean knowledgeBean);
}

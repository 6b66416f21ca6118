/*
 * View contract for the knowledge detail screen: it receives the parsed detail and reports a
 * short-token failure.
 */
package com.veltezo.android.ui.konwladge_list.knowledge_detail;

import com.veltezo.android.bean.KnowledgeDetailBean;
import com.evdazo.ynh_base.mvp.view.IBaseView;

public interface IKDetailView extends IBaseView {

    void getKnowledgeDetailSuccess(KnowledgeDetailBean knowledgeDetailBean);

    void shortTokenFail();
}

package app.ad.callback;

import com.evdavik.liuliu.mvvm.model.bean.AdGroup;

/**
 * 广告事件接口，定义了广告加载、展示及交互的回调方法
 *
 * @param <T> 泛型参数，代表广告对象的类型
 */
public interface AdEventListener<T> {

    /**
     * 当广告加载失败或不予展示时调用
     *
     * @param error 原因描述字符串
     */
    void onError(String error);

    /**
     * 当广告素材缓存完成时调用
     */
    void onCached();

    /**
     * 当广告加载完成且可用时调用
     *
     * @param adGroup 包含广告对象的数据容器
     */
    void onLoaded(AdGroup<T> adGroup);

    /**
     * 当广告被点击时调用
     */
    void onAdClick();

    /**
     * 当广告被关闭时调用
     */
    void onAdClose();

    /**
     * 当广告开始展示时调用
     */
    void onAdShow();

    /**
     * 当视频广告播放完成时调用
     */
    void onVideoComplete();
}

/*
 * Handles the reply to the first request of a paged read. It checks that the reply is page 0,
 * reads how many further pages follow, stores the rest of the reply as the first entry of pages,
 * reports progress and starts a PageFetchTask for the remaining pages. The promise, page list,
 * listener, command key and semaphore are handed to that task, which sends further requests
 * through owner and settles the promise. A page id other than 0, a non-positive page count or a
 * malformed reply rejects the promise instead, and no task is started.
 */
package app.device.parser;

import app.future.SuccessHandler;

import com.pacewear.future.Promise;
import com.pacewear.protocal.IPaceProtocal;
import com.pacewear.protocal.exception.NoDataException;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Semaphore;

import org.msgpack.value.ArrayValue;
import org.msgpack.value.Value;
import org.msgpack.value.ValueFactory;

/**
 * <p>Description  : 读取请求的状态机.
 */
public class PagedLoadHandler implements SuccessHandler<Value> {
    public final PaceDeviceProtocol owner;
    public final Promise promise;
    /**
     * Receives one array per page in page order; page 0 is appended here and later pages are
     * inserted by the task.
     */
    public final List<Value> pages;
    public final IPaceProtocal.ProgressListener progressListener;
    public final String key;
    /**
     * The task takes this semaphore and waits on it for each page; the reply handlers release it.
     */
    public final Semaphore lock;

    public PagedLoadHandler(PaceDeviceProtocol owner,
            Promise promise, List<Value> pages,
            IPaceProtocal.ProgressListener progressListener,
            String key, Semaphore lock) {
        this.owner = owner;
        this.promise = promise;
        this.pages = pages;
        this.progressListener = progressListener;
        this.key = key;
        this.lock = lock;
    }

    @Override
    public void onSuccess(Value value) {
        // Validation failures are recorded and the loop is broken, so the promise is rejected only
        // once, after the try block.
        Exception exception = null;
        // Stays 0 if the reply has only the id item; the count check is then skipped and the task
        // starts with no further pages, resolving with just this page.
        int pageCount = 0;
        List<Value> pageValue = new ArrayList<>();

        try {
            //读取第一页数据, 更新, 并且继续拉取后续的其它页
            final ArrayValue arrayValue = value.asArrayValue();

            //先读取第一个数据, 表示有效的数据索引(应该是0), 然后取得第二个数据中的请示的总页数, 然后取得除了这2项信息,剩下的数据放到列表中
            for (int pageIndex = 0; pageIndex < arrayValue.size(); ++pageIndex) {
                // Item 0 is the page id, item 1 the number of further pages, and any later items
                // are page 0's data.
                if (pageIndex == 0) {
                    //从page[0]中读取当前页id
                    int id = arrayValue.get(pageIndex).asIntegerValue().asInt();
                    //判定id必须为第一条数据
                    if (id != 0) {
                        exception = new RuntimeException("read page index error");
                        break;
                    }
                } else if (pageIndex == 1) {
                    //从page[1]中读取总页数（注意，这里不包括page[0]）
                    pageCount = arrayValue.get(pageIndex).asIntegerValue().asInt();
                    //没有可用的数据
                    if (pageCount <= 0) {
                        // A count of zero or less means there is nothing to read, so it is
                        // reported as NoDataException.
                        exception = new NoDataException("read page no data");
                        break;
                    }
                } else {
                    //跳过page[0]和page[1]， 收集剩余的数据
                    pageValue.add(arrayValue.get(pageIndex));
                }
            }
        } catch (Exception e) {
            // A type error from msgpack, such as a non-array reply or a non-integer header item,
            // rejects the promise immediately.
            promise.reject(e);
            return;
        }

        if (exception != null) {
            promise.reject(exception);
            return;
        }

        //将第一页实际数据读取, 加入读取列表中

        //插入已有pageList
        pages.add(ValueFactory.newArray(pageValue));

        //传递进度时，包含当前页数pageNo之前的已有数据包页
        if (progressListener !=  null) {
            // The total is pageCount + 1 because pageCount leaves out page 0; with pageCount 3
            // this reports 1 of 4.
            progressListener.onProgress(pageCount + 1, 1);
        }

        //启动拉取数据包
        final PageFetchTask task = new PageFetchTask(this, pageCount);
        // From here on the task settles the promise; this handler does nothing more.
        task.execute();
    }
}

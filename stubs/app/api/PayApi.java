// Stand-in for the app's backend (not reachable here): answers the pay items and the VIP items
// from the data file backend/pay.json on the class path.
package app.api;

import com.evdavik.liuliu.mvvm.model.bean.PayItem;
import com.google.gson.Gson;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.List;

public final class PayApi {

    private static final class Reply {
        List<PayItem> payItems;
        List<PayItem> vipItems;
    }

    public static List<PayItem> getPayItems() {
        return read().payItems;
    }

    public static List<PayItem> getVipItems() {
        return read().vipItems;
    }

    private static Reply read() {
        try (Reader reader = new InputStreamReader(
                PayApi.class.getClassLoader().getResourceAsStream("backend/pay.json"), StandardCharsets.UTF_8)) {
            return new Gson().fromJson(reader, Reply.class);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}

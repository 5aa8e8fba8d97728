/*
 * Chooses its behavior from kind: 0 runs an insert on a SqliteStatement, and any other value looks
 * up a String code in RateRepository.ratesByCode. accept ignores its Source.
 */
package app.sync;

import com.mivelor.calculator.common.bean.Currency;

import app.arch.Transform;
import app.listeners.RateRepository;
import app.pipeline.Pipeline;
import app.results.ResultTransformer;
import app.results.Source;
import app.sqlite.SqliteStatement;

public final class CurrencyLookup implements Transform, ResultTransformer.Listener, Pipeline.Stage.Step {
    public final int kind;

    public CurrencyLookup(int i) {
        this.kind = i;
    }

    @Override
    public void accept(Source source) {
    }

    @Override
    public Object apply(Object obj) {
        // kind is fixed at construction, so each instance takes the same branch on every call.
        switch (this.kind) {
            case 0:
                return ((SqliteStatement) obj).executeInsert();
            default:
                String code = (String) obj;
                RateRepository.INSTANCE.getClass();
                return RateRepository.ratesByCode.get(code);
        }
    }
}

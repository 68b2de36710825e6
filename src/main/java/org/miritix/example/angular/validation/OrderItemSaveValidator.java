/*
 * Validates a new order item. The id and order reference must be unassigned. Count and price must
 * be well formed and greater than zero, and productId is required.
 */
package org.miritix.example.angular.validation;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.angular.domain.OrderItem;

@Component
@Scope("prototype")
public class OrderItemSaveValidator extends HandyValidator<OrderItem> {

    @Override
    public void validate(Object state) {
        OrderItem target = self.getTarget();
        // The id is forbidden here, while the merge validator accepts it when present.
        self.missing("id", target.getId());

        self.field("count", target.getCount());
        self.required(Errors.MUST_BE_NUMBER);
        self.mustBeGreaterThan(0, Errors.GREATER_ZERO);

        self.field("price", target.getPrice());
        self.required(Errors.MUST_BE_MONEY);
        self.mustBeGreaterThan(0f, Errors.GREATER_ZERO);

        self.field("productId", target.getProductId());
        self.required(Errors.MUST_BE_ID);

        self.missing("order", target.getOrder());
    }
}

/*
 * Validates an order item during a merge. The id may be absent, but if it is given it must pass
 * the id format check. Count and price are required, must be well formed and must be above zero.
 * The productId is required and the order reference must be unassigned.
 */
package org.miritix.example.angular.validation;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.angular.domain.OrderItem;

@Component
@Scope("prototype")
public class OrderItemMergeValidator extends HandyValidator<OrderItem> {

    @Override
    public void validate(Object state) {
        OrderItem target = self.getTarget();
        self.field("id", target.getId());
        self.requiredIfAssigned(Errors.MUST_BE_ID);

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

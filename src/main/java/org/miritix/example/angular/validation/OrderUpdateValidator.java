/*
 * Validates an order's own properties for an update. The id is required and createdOn must be
 * unassigned. The shipping fields and total follow the same rules as for a new order, and
 * orderItems and client must be left unassigned.
 */
package org.miritix.example.angular.validation;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.angular.domain.Order;

@Component
@Scope("prototype")
public class OrderUpdateValidator extends HandyValidator<Order> {

    @Override
    public void validate(Object state) {
        Order target = self.getTarget();

        self.field("id", target.getId());
        self.required(Errors.MUST_BE_ID);

        // createdOn stays forbidden on update as well, so it cannot be changed this way.
        self.missing("createdOn", target.getCreatedOn());

        self.field("shipAddress", target.getShipAddress());
        self.required();
        self.mustHaveLengthBetween(5, 50, Errors.LENGTH_5_AND_50);
        self.field("shipCity", target.getShipCity());
        self.required();
        self.mustHaveLengthBetween(2, 50, Errors.LENGTH_2_AND_50);
        self.field("shipCountry", target.getShipCountry());
        self.required();
        self.mustHaveLengthBetween(2, 50, Errors.LENGTH_2_AND_50);
        self.field("shipZip", target.getShipZip());
        self.required();
        self.mustHaveLengthBetween(5, 5, Errors.LENGTH_ZIP);
        self.field("total", target.getTotal());
        self.required(Errors.MUST_BE_MONEY);
        self.mustBeGreaterThan(0f, Errors.GREATER_ZERO);

        // Items and client are forbidden here, which is the reverse of OrderUpdateItemsValidator:
        // that one requires items and forbids these shipping fields.
        self.missing("orderItems", target.getOrderItems());
        self.missing("client", target.getClient());
    }
}

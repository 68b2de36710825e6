/*
 * Validates an order whose items are being replaced. The id is required and every other order
 * property must be unassigned except orderItems. There must be 1 to 500 items, each checked with
 * the MERGE group, so an item may carry an id or none.
 */
package org.miritix.example.angular.validation;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.angular.domain.Order;
import org.miritix.example.angular.domain.OrderItem;
import org.miritix.validation.Groups;

@Component
@Scope("prototype")
public class OrderUpdateItemsValidator extends HandyValidator<Order> {

    @Override
    public void validate(Object state) {
        Order target = self.getTarget();

        self.field("id", target.getId());
        self.required(Errors.MUST_BE_ID);

        //Following fields must be not assigned
        self.missing("createdOn", target.getCreatedOn());
        // The shipping fields and total are forbidden so that this request can only carry item
        // changes.
        self.missing("shipAddress", target.getShipAddress());
        self.missing("shipCity", target.getShipCity());
        self.missing("shipCountry", target.getShipCountry());
        self.missing("shipZip", target.getShipZip());
        self.missing("total", target.getTotal());

        self.field("orderItems", target.getOrderItems());
        self.required();
        self.mustHaveCountBetween(1, 500, Errors.WRONG_COUNT);
        // The MERGE group lets the list mix items that have ids with items that have none.
        self.nestedList(OrderItem.class, Groups.MERGE.class, null);

        self.missing("client", target.getClient());
    }
}

/*
 * Validates a new order. The id and createdOn must be unassigned. The shipping address, city,
 * country and zip must be present and within length ranges. The total must be money above zero,
 * there must be 1 to 500 items, and each item is validated with the SAVE group. The client is
 * required.
 */
package org.miritix.example.angular.validation;

import org.springframework.context.annotation.Scope;
import org.springframework.stereotype.Component;
import org.miritix.example.angular.domain.Order;
import org.miritix.example.angular.domain.OrderItem;
import org.miritix.validation.Groups;

@Component
@Scope("prototype")
public class OrderSaveValidator extends HandyValidator<Order> {

    @Override
    public void validate(Object state) {
        Order target = getTarget();

        //Following fields must be not assigned
        self.missing("id", target.getId());
        // createdOn must be absent because OrderService.save sets it after validation.
        self.missing("createdOn", target.getCreatedOn());

        self.field("shipAddress", target.getShipAddress());
        self.required();
        // The lower bound for the address is 5, while city and country take 2.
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

        self.field("orderItems", target.getOrderItems());
        self.required();
        self.mustHaveCountBetween(1, 500, Errors.WRONG_COUNT);
        // stop() follows the count check and comes before each item is validated through
        // nestedList with the SAVE group.
        self.stop();
        self.nestedList(OrderItem.class, Groups.SAVE.class, null);

        self.field("client", target.getClient());
        self.required();
    }
}

/*
 * JPA entity for one order line: a count, a price, a product id and the order it belongs to, which
 * supplies the foreign key. The order's cascade saves and deletes items together with it.
 */
package org.miritix.example.angular.domain;

import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.Id;
import javax.persistence.ManyToOne;

import org.miritix.Dtobase;
import org.miritix.Level;

@Entity
public class OrderItem extends Dtobase {

    @Id
    @GeneratedValue
    private Integer id;

    /**
     * The tests show a count of 0 is refused on save with the greater-than-zero error, reported at
     * a path such as orderItems[0].count.
     */
    private Integer count;

    private Float price;

    private Integer productId;

    /**
     * Owning side of the order link. An item whose order is null is stored without a link to any
     * order.
     */
    @ManyToOne
    private Order order;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getCount() {
        return count;
    }

    public void setCount(Integer count) {
        this.count = count;
    }

    public Float getPrice() {
        return price;
    }

    public void setPrice(Float price) {
        this.price = price;
    }

    public Integer getProductId() {
        return productId;
    }

    public void setProductId(Integer productId) {
        this.productId = productId;
    }

    /**
     * Uses the same level, 60, as Client.getOrders. The tests show this comes back null on items
     * read through getFull.
     */
    @Level(60)
    public Order getOrder() {
        return order;
    }

    public void setOrder(Order order) {
        this.order = order;
    }
}

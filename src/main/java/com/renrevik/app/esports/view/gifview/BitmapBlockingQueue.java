/*
 * Holds bitmap nodes in a bounded first-in first-out chain that producers fill with put or offer
 * and consumers drain with take. Adding uses putLock with notFull and removing uses takeLock with
 * notEmpty, so a producer and a consumer can run at once, and the atomic count is the size both
 * sides read. Each side wakes its own kind of waiter while room or items remain, and touches the
 * other lock only when the size leaves zero or leaves capacity.
 */
package com.renrevik.app.esports.view.gifview;

import android.graphics.Bitmap;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.ReentrantLock;

//由位图节点组成的链表阻塞队列
public class BitmapBlockingQueue {
    private final int capacity; //队列容量
    private final AtomicInteger count = new AtomicInteger(); //队列的大小

    /**
     * Both enqueue (on an empty chain) and dequeue write head under different locks, which is why
     * those two methods are also synchronized on the queue.
     */
    private BitmapNode head; //队列的头结点

    private BitmapNode tail; //队列的尾结点

    private final ReentrantLock takeLock = new ReentrantLock(); //队列弹出锁,用于控制队列的pop操作

    private final Condition notEmpty = takeLock.newCondition(); //队列不为空条件,用于和takeLock搭配控制队列的pop动作

    private final ReentrantLock putLock = new ReentrantLock();  //队列添加锁,用于控制队列的push动作

    private final Condition notFull = putLock.newCondition(); //队列不满条件,用于和putLock搭配控制队列的push动作

    public BitmapBlockingQueue(int capacity ) {
        if (capacity <= 0) {
            throw new IllegalArgumentException();
        }
        this.capacity = capacity;
    }

    public void put(BitmapNode bitmap) throws InterruptedException {
        if (bitmap == null) {
            throw new NullPointerException();
        }
        int c = -1;
        final ReentrantLock putLock = this.putLock;
        final AtomicInteger count = this.count;
        putLock.lockInterruptibly();        //上锁，排队进行入队
        try {
            while (count.get() == capacity) { //如果队列已经满了，则等待notFull条件发生
                notFull.await();
            }
            enqueue(bitmap);                //入队
            // With capacity 3, the first put into an empty queue gives c = 0, so a waiting taker
            // is woken after unlocking. The second put gives c = 1, and since 2 < 3 another
            // waiting putter is woken as well.
            c = count.getAndIncrement();    //获取当先队列的大小，用于判断是否需要唤醒其他条件过程
            if (c + 1 < capacity) {         //如果队列容量还没满，通知其他添加数据的线程再添加
                notFull.signal();
            }
        } finally {
            putLock.unlock();               //释放锁，退出等待队列
        }
        if (c == 0) {                       //因为count数据是+1操作，如果c=0，一定是队列为空的情况
            signalNotEmpty();               //如果队列一开始为空，则现在在队列里添加了一个元素，要通知等待的数据可以取出数据
        }
    }

    /**
     * The unlocked check returns false quickly when full. The check is repeated under putLock
     * because another producer may take the last slot in between. The method returns true only
     * when c moved off -1, that is, only when the node was enqueued.
     */
    public boolean offer(BitmapNode bitmap) {
        if (bitmap == null) {
            throw new NullPointerException();
        }
        final AtomicInteger count = this.count;
        if (count.get() == capacity) {      //如果队列已经满了，则直接返回
            return false;
        }
        int c = -1;                         //初始值为-1
        final ReentrantLock putLock = this.putLock;
        putLock.lock();                     //上锁,排队向队列添加数据
        try {
            if (count.get() < capacity) {   //加锁后重新检查队列是否已满
                enqueue(bitmap);            //入队
                c = count.getAndIncrement();//获取当前队列的大小用于判断是否通知其他添加数据
                if (c + 1 < capacity) {     //如果队列容量没满
                    notFull.signal();       //通知其他等待添加数据线程添加数据
                }
            }
        } finally {
            putLock.unlock();               //释放锁
        }
        if (c == 0) {                       //如果队列现在只有一个数据了，通知一个等待获取数据的线程
            signalNotEmpty();
        }
        return c >= 0;
    }

    /**
     * With capacity 3 and a full queue, take sees c = 3 and leaves 2. It wakes another taker
     * because c > 1, and after unlocking wakes one putter because the queue has just stopped being
     * full.
     */
    public BitmapNode take() throws InterruptedException {
        AtomicInteger count = this.count;
        ReentrantLock takeLock = this.takeLock;
        takeLock.lockInterruptibly(); //可中断地上锁
        BitmapNode x = null;
        int c = -1;
        try {
            while (count.get() == 0) {  //如果队列为空,则等待notEmpty条件发生，才往下走(put方法只要有数据存在就会signal通知该条件可以继续下去)
                notEmpty.await();
            }
            x = dequeue();              //队列不为空，才可以继续执行下去
            c = count.getAndDecrement();//获取出队前的队列大小并减一
            if (c > 1) {                //如果c>1则表示队列里还有数据
                notEmpty.signal();      //signal唤醒一个等待获取数据的线程
            }
        } finally {
            takeLock.unlock();
        }
        if (c == capacity) {            //c==capacity,队列现在一定是有空间的
            signalNotFull();            //signal通知一个等待添加数据的线程，可以开始添加了
        }
        return x;
    }

    /**
     * The new node's next link is cut so the chain ends at it. When head is null the chain
     * restarts there, so a tail left behind by dequeue is never followed.
     */
    private synchronized void enqueue(BitmapNode bitmap) {
        if (head==null){
            tail = head = bitmap; //初始状态新建的节点作为头和尾
            tail.next = null;
        }else {
            tail.next = bitmap;
            tail = bitmap;
            tail.next = null;
        }
    }

    /**
     * Moves only head. After the last node is taken, head is null and tail is stale until enqueue
     * resets both.
     */
    private synchronized BitmapNode dequeue() {
        BitmapNode bitmapNode = head;
        if (bitmapNode == null){
            return null;
        }
        head = head.next;
        return bitmapNode;
    }

    /**
     * A Condition can only be signalled while its lock is held. Both callers release their own
     * lock first, so putLock and takeLock are never held together.
     */
    private void signalNotEmpty() {
        final ReentrantLock takeLock = this.takeLock;
        takeLock.lock();
        try {
            notEmpty.signal();
        } finally {
            takeLock.unlock();
        }
    }

    private void signalNotFull() {
        final ReentrantLock putLock = this.putLock;
        putLock.lock();
        try {
            notFull.signal();
        } finally {
            putLock.unlock();
        }
    }
    

    /**
     * Walks from head through next, recycling each non-null bitmap and nulling the field. Head,
     * tail and count are not changed, so the nodes stay queued with empty bitmaps.
     */
    public void clear(){
        BitmapNode bitmapNode = head;
        if (bitmapNode == null){
            return;
        }
        while (bitmapNode!=null){
            Bitmap b = bitmapNode.bitmap;
            if (b!=null)
                b.recycle();
            bitmapNode.bitmap = null;
            bitmapNode = bitmapNode.next;
        }
    }
}

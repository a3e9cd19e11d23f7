/*
 * Event types whose class alone identifies the event; some carry one value, set in the constructor
 * and read back through a getter. Nothing can change the value after construction, so a receiver
 * sees what the sender passed. The empty classes carry no data and act only as signals.
 */
package com.melrenex.teacher.utils;

/**===============================
 * 事件集合，以及事件附加属性
 * ===============================
 */
public class Events {

    public static class NoEvent {}
    public static class RegSucEvent {}
    public static class LogoutSucEvent {}
    public static class ClassModifyEvent {}
    public static class AddClassSucEvent {}
    public static class ShowUnbindBoxDlgEvent {
        private int classId;
        /**
         * The constructor argument idx is stored as the class id and returned unchanged by
         * getUnbindClassId.
         */
        public ShowUnbindBoxDlgEvent(int idx) {
            this.classId = idx;
        }
        public int getUnbindClassId() {
            return classId;
        }
    }

    public static class BindResultEvent { //绑定结果
        private boolean bindResult;
        /**
         * Carries the success flag given by the sender; getResult returns it unchanged.
         */
        public BindResultEvent(boolean suc) {
            this.bindResult = suc;
        }
        public boolean getResult() {
            return this.bindResult;
        }
    }

    public static class ChgStudentNameEvent {
    }

    //更新是否完成的状态
    public static class FinishUpdateEvent {
        private boolean state ;
        /**
         * Carries the update state given by the sender, read through getUpdateState.
         */
        public FinishUpdateEvent(boolean state) {
            this.state = state;
        }
        public boolean getUpdateState() {
            return this.state;
        }
    }

    //删除学生成功
    public static class DelStudentSucEvent {
        private int studentId;
        /**
         * Carries the id of the deleted student, read back through getDelStudentId.
         */
        public DelStudentSucEvent(int studentId) {
            this.studentId = studentId;
        }

        public int getDelStudentId() {
            return this.studentId;
        }
    }
    //删除绑定此学生的成功
    public static class DelStudentRelationSucEvent {
        private int parentType;
        /**
         * Carries the parentType value as an int, returned unchanged by getDelStudentParentType.
         */
        public DelStudentRelationSucEvent(int parentType) {
            this.parentType = parentType;
        }

        public int getDelStudentParentType() {
            return this.parentType;
        }
    }

    public static class ClearCacheEvents {}

    public static class PostPicsEvents {}

    public static class NoNetworkEvent {}

    public static class DelTimeLineEvent {
        private int timelineId;
        /**
         * Carries the id of the deleted timeline entry.
         */
        public DelTimeLineEvent(int timelineId) {
            this.timelineId = timelineId;
        }

        public int getDelTimelineId() {
            return this.timelineId;
        }
    }



}
